/*
 * A settings row built from XML attributes and an inflated layout, with an optional icon, a title,
 * an optional tip, a separator line and a right-hand area. init reads the attributes first, then
 * inflates and applies them. The row works either as a toggle with a switch or as an entry with
 * right text. In both modes, clicks go to one listener along with a checked flag. Public setters
 * change single parts after creation.
 */
package com.zenlevik.pluginlib.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlevik.pluginlib.R;

public class SetupItemView extends RelativeLayout {
    private TextView      tvFunction;
    private TextView      tvFunctionTip;
    private ImageView     iv_icon;
    private ImageView     ivEntrance;
    private SwitchCompat  switchBtn;
    private TextView      tvRight;
    private RelativeLayout layoutRoot;
    /**
     * Kept for Glide in setIconUri.
     */
    private Context context;
    /**
     * Read at click time and null-checked, so it can be set after the view is inflated, or never.
     */
    private OnSetupItemClickListener onSetupItemClickListener;
    private String functionName;
    private String functionTip;
    private String rightText;

    public SetupItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SetupItemView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
        this.context = context;
    }

    public SetupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Uses the system display metrics, not the context's: 16 dp at density 2.0 gives 32 px, and
     * dp2pxInt truncates any fraction.
     */
    private static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private static int dp2pxInt(float dp) {
        return (int) dp2px(dp);
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults used when there are no attrs: no icon, switch shown and checked, no arrow, gap
        // line shown.
        int iconResId = 0;
        boolean showSwitchBtn = true;
        boolean switchBtnChecked = true;
        boolean showRightArrow = false;
        boolean fullLine = false;
        boolean showLine = true;
        TypedArray typedArray = null;
        if (attrs != null) {
            // The TypedArray is recycled once all values are read and must not be used after that.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.SetupItemView);
        }
        if (typedArray != null) {
            iconResId = typedArray.getResourceId(R.styleable.SetupItemView_function_icon, 0);
            // hasValue leaves the field null when the attribute is absent; setText(null) then
            // shows empty text.
            if (typedArray.hasValue(R.styleable.SetupItemView_function_name)) {
                functionName = typedArray.getString(R.styleable.SetupItemView_function_name);
            }
            if (typedArray.hasValue(R.styleable.SetupItemView_function_tip)) {
                functionTip = typedArray.getString(R.styleable.SetupItemView_function_tip);
            }
            if (typedArray.hasValue(R.styleable.SetupItemView_function_right_text)) {
                rightText = typedArray.getString(R.styleable.SetupItemView_function_right_text);
            }
            showSwitchBtn = typedArray.getBoolean(R.styleable.SetupItemView_show_switch_btn, true);
            switchBtnChecked = typedArray.getBoolean(R.styleable.SetupItemView_switch_btn_checked, true);
            showRightArrow = typedArray.getBoolean(R.styleable.SetupItemView_show_right_arrow, false);
            fullLine = typedArray.getBoolean(R.styleable.SetupItemView_full_line, false);
            showLine = typedArray.getBoolean(R.styleable.SetupItemView_show_line, true);

            typedArray.recycle();
        }
        // Inflating with this as the root attaches the layout's children to this view.
        View rootView = View.inflate(context, R.layout.layout_setup_item, this);
        this.layoutRoot = rootView.findViewById(R.id.layout_root);
        this.iv_icon = rootView.findViewById(R.id.iv_function);
        this.tvFunction = rootView.findViewById(R.id.tv_function);
        this.tvFunctionTip = rootView.findViewById(R.id.tv_function_tip);

        this.tvRight = rootView.findViewById(R.id.tv_right);
        this.switchBtn = rootView.findViewById(R.id.switch_btn);
        this.ivEntrance = rootView.findViewById(R.id.iv_entrance);

        View vFullLine = rootView.findViewById(R.id.line_full);
        View vGapLine = rootView.findViewById(R.id.line_gap);
        // When show_line is false, both lines are hidden; otherwise full_line picks one. INVISIBLE
        // keeps the line's space in the layout.
        if (showLine) {
            if (fullLine) {
                vFullLine.setVisibility(VISIBLE);
                vGapLine.setVisibility(INVISIBLE);
            } else {
                vGapLine.setVisibility(VISIBLE);
                vFullLine.setVisibility(INVISIBLE);
            }
        } else {
            vGapLine.setVisibility(INVISIBLE);
            vFullLine.setVisibility(INVISIBLE);
        }
        LinearLayout layoutText = rootView.findViewById(R.id.layout_text);
        iv_icon.setImageResource(iconResId);
        // With no icon, the text block gets new params: wrap content, a 16 dp left margin and
        // vertical centering. These replace whatever rules the layout file gave it.
        if (iconResId == 0) {//如果没有设置图标
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = dp2pxInt(16);
            layoutParams.addRule(CENTER_VERTICAL);
            layoutText.setLayoutParams(layoutParams);
        }
        tvFunction.setText(functionName);
        if (TextUtils.isEmpty(functionTip)) {
            tvFunctionTip.setVisibility(GONE);
        } else {
            tvFunctionTip.setVisibility(VISIBLE);
            tvFunctionTip.setText(functionTip);
        }
        // In switch mode only a click on the switch reports, passing its new checked state, and
        // the row itself gets no listener.
        if (showSwitchBtn) {
            ivEntrance.setVisibility(GONE);
            tvRight.setText("");
            switchBtn.setVisibility(VISIBLE);
            switchBtn.setChecked(switchBtnChecked);
            switchBtn.setOnClickListener(v -> {
                if (onSetupItemClickListener != null) {
                    onSetupItemClickListener.onItemClicked(this, ((SwitchCompat) v).isChecked());
                }
            });
        } else {
            ivEntrance.setVisibility(VISIBLE);
            tvRight.setText(rightText);
            switchBtn.setVisibility(GONE);

            // In entry mode a row click always reports false as the checked flag.
            layoutRoot.setOnClickListener(view -> {
                if (onSetupItemClickListener != null) {
                    onSetupItemClickListener.onItemClicked(this, false);
                }
            });
        }
        // This runs last, so the arrow's visibility depends only on show_right_arrow, whatever
        // either branch above set.
        if(showRightArrow) {
            ivEntrance.setVisibility(VISIBLE);
        } else {
            ivEntrance.setVisibility(INVISIBLE);
        }
    }

    public void setOnItemClickListener(OnSetupItemClickListener onSetupItemClickListener) {
        this.onSetupItemClickListener = onSetupItemClickListener;
    }

    /**
     * Greys out the texts and stops clicks on the row and the switch. The switch's own enabled
     * look is set separately by setSwitchBtnEnable.
     */
    public void setItemEnable(boolean isEnable) {
        if (isEnable) {
            tvFunction.setEnabled(true);
            tvFunctionTip.setEnabled(true);
            tvRight.setEnabled(true);

            layoutRoot.setClickable(true);
            switchBtn.setClickable(true);
        } else {
            tvFunction.setEnabled(false);
            tvFunctionTip.setEnabled(false);
            tvRight.setEnabled(false);

            layoutRoot.setClickable(false);
            switchBtn.setClickable(false);
        }
    }

    public void setSwitchBtnEnable(boolean switchBtnEnable) {
        switchBtn.setEnabled(switchBtnEnable);
    }

    public void setSwitchBtnChecked(boolean checked){
        // The switch has only a click listener, so changing it in code does not notify the
        // listener.
        switchBtn.setChecked(checked);
    }



    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setRightLength(int length) {
        // Caps the right text at length ems and ends it with an ellipsis; for example, 6 limits it
        // to about six em widths.
        tvRight.setMaxEms(length);
        tvRight.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setRightText(int resId) {
        tvRight.setText(resId);
    }

    public void setIconUri(String uri) {
        // skipMemoryCache makes a new image at an unchanged uri load again instead of coming from
        // memory.
        Glide.with(context).load(uri).skipMemoryCache(true).into(iv_icon);
    }

    public void setFunctionName(String functionName){
        tvFunction.setText(functionName);
    }

    public void showRightArrow(boolean showRightArrow) {
        if (showRightArrow) {
            ivEntrance.setVisibility(VISIBLE);
        } else {
            ivEntrance.setVisibility(INVISIBLE);
        }
    }

    public boolean isChecked(){
       // Reads the switch even when it is hidden in entry mode.
       return switchBtn.isChecked();
    }

    public interface OnSetupItemClickListener {

        /**
         * switchBtnChecked is the switch's new state in switch mode and false for row clicks.
         */
        void onItemClicked(SetupItemView setupItemView, boolean switchBtnChecked);
    }
}
