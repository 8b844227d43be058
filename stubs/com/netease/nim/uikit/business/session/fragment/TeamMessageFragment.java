// Stand-in for the NIM UI kit's TeamMessageFragment.
package com.netease.nim.uikit.business.session.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * A team's MessageFragment: it sends nothing once the signed-in account has left the team, and
 * typing "@" asks the host to pick a member to mention.
 */
public class TeamMessageFragment extends MessageFragment {

    /** Told when "@" is typed. */
    public interface OnStartAitListener {

        void onStartAit();
    }

    private Team team;
    OnStartAitListener startAitListener;

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setStartAit(OnStartAitListener listener) {
        this.startAitListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageEditText.addTextChangedListener(new AitWatcher(this));
    }

    @Override
    public boolean sendMessage(IMMessage message, RequestCallback<Void> callback) {
        if (team != null && !team.isMyTeam()) {
            Toast.makeText(getActivity(), "您已不在该群，不能发送消息", Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.sendMessage(message, callback);
    }

    /** Tells the listener when a single "@" is typed. */
    static class AitWatcher implements TextWatcher {
        final TeamMessageFragment fragment;

        AitWatcher(TeamMessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count == 1 && s.charAt(start) == '@' && fragment.startAitListener != null) {
                fragment.startAitListener.onStartAit();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
