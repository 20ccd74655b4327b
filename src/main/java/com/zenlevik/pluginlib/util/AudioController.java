/*
 * Mirrors the current audio item onto an AudioControlBar and turns the bar's taps into actions.
 * Dagger fills context and audioHelper through the injected constructor. The caller then passes
 * the bar to init, which registers this object as both of the bar's listeners, and afterwards
 * feeds data through provideContent. A tap on the play-state icon becomes a toggle command sent
 * through AudioHelper, while a tap on the bar is passed on to the listener set with
 * setEnterPlayControlListener.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;
import android.view.View;

import com.zenlevik.pluginlib.audio.AudioContent;
import com.zenlevik.pluginlib.audio.AudioHelper;
import com.zenlevik.pluginlib.audio.ControlAcation;
import com.zenlevik.pluginlib.audio.ControlBean;
import com.zenlevik.pluginlib.audio.ControlType;
import com.zenlevik.pluginlib.view.AudioControlBar;

import javax.inject.Inject;

public class AudioController implements AudioControlBar.ToggleListener, AudioControlBar.EnterPlayControlListener {
    @Inject
    Context context;
    @Inject
    AudioHelper audioHelper;
    private AudioControlBar audioControlBar;
    private EnterPlayControlListener enterPlayControlListener;

    @Inject
    public AudioController() {
    }

    /**
     * Must run before provideContent or any tap, since both use audioControlBar and the bar's
     * listeners stay unset until here.
     */
    public void init(AudioControlBar audioControlBar) {
        this.audioControlBar = audioControlBar;
        this.audioControlBar.setToggleListener(this);
        this.audioControlBar.setEnterPlayControlListener(this);
    }

    public void provideContent(AudioContent audioContent) {
        // A null item, such as ProviderUtil finding nothing for this package, hides the whole bar
        // instead of leaving old text on screen.
        if (audioContent == null) {
            audioControlBar.setVisibility(View.GONE);
        } else {
            audioControlBar.setVisibility(View.VISIBLE);
            audioControlBar.setTitle(audioContent.getTitle());
            audioControlBar.setSubtitle(audioContent.getSubTitle());
            audioControlBar.setAudioCover(audioContent.getCoverImg());
            audioControlBar.setPlayState(audioContent.getPlayState());
        }
    }

    @Override
    public void toggle() {
        ControlBean.ActionBean actionBean = new ControlBean.ActionBean();
        actionBean.setAction(ControlAcation.CONTROL_ACTION_TOGGLE);
        ControlBean controlBean = new ControlBean(ControlType.CONTROL_TYPE_TOGGLE, actionBean, null);
        // The completion callback is empty, so nothing here updates the icon after the command; it
        // changes only when provideContent is called again.
        audioHelper.controlDevice(controlBean, () -> {
        });
    }

    @Override
    public void enterPlayControl() {
        // No null check: a listener has to be set before the user can tap the bar, or this throws.
        enterPlayControlListener.enterPlayControl();
    }

    public void setEnterPlayControlListener(EnterPlayControlListener enterPlayControlListener) {
        this.enterPlayControlListener = enterPlayControlListener;
    }

    public interface EnterPlayControlListener {
        void enterPlayControl();
    }
}
