/*
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), which no registry
 * serves: start() shows a fragment over this one, back returns, and a fragment started for a
 * result hands it to its starter when it is popped.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    private SupportFragment resultTarget;
    private int requestCode;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    public void start(SupportFragment fragment) {
        FragmentAnimator animator = ((SupportActivity) getActivity()).getFragmentAnimator();
        getFragmentManager().beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit())
                .hide(this)
                .add(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    public void startForResult(SupportFragment fragment, int requestCode) {
        fragment.resultTarget = this;
        fragment.requestCode = requestCode;
        start(fragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    void deliverResult() {
        if (resultTarget != null) {
            resultTarget.onFragmentResult(requestCode, resultCode, resultData);
        }
    }
}
