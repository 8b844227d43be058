/*
 * Walks each batch of incoming messages and decides whether to play a notification sound and
 * whether to record the message as an @ mention. Mentions are stored per session id in the
 * fragment's shared atMessagesMap. A saved preference can silence everything. Otherwise the rules
 * depend on the session: team sessions follow the team's notify type and, for the Manager type,
 * the sender's role. Other sessions follow the global downTimeToggle setting. Playing a sound and
 * recording a mention are separate decisions, so a message can get a sound without being recorded,
 * or be recorded silently.
 */
package com.pelrevel.nim.module.chat.ui;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.pelrevel.nim.helper.nim.config.NotificationPrefs;
import com.pelrevel.nim.util.SoundPlayer;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.nim.session.extension.RedPacketAttachment;
import lib.common.core.util.SpUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ConversationMessageObserver implements Observer<List<IMMessage>> {

    /**
     * Supplies the context for sound playback and owns atMessagesMap; this observer only adds to
     * that map and never removes from it.
     */
    final ConversationFragment fragment;

    ConversationMessageObserver(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(List<IMMessage> messages) {
        // A null batch is ignored; an empty one simply runs no iterations.
        if (messages != null) {
            // Each message is decided on its own, so sounds are played once per qualifying
            // message: a batch of three ordinary messages in a sounding session plays the sound
            // three times.
            for (IMMessage message : messages) {
                // When the FIRSH_KEY preference is true, or has never been stored (the default is
                // true), no sound plays for any message, and only @ messages are recorded,
                // whatever the session type.
                if ((Boolean) SpUtils.get(fragment.mContext, "FIRSH_KEY", true)) {
                    if (!TeamMemberAitHelper.isAitMessage(message)) {
                        continue;
                    }
                    // Get-or-create step: the set for a session is created on its first @ message
                    // and reused afterwards, and the set drops a message equal to one it already
                    // holds. The same pattern repeats in every branch below.
                    Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                    if (aitMessages == null) {
                        aitMessages = new HashSet<>();
                        fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                    }
                    aitMessages.add(message);
                    continue;
                }
                // Team sessions follow the team's own notify setting; every other session type
                // takes the else branch at the end.
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    Team team = NimUIKit.getTeamProvider().getTeamById(message.getSessionId());
                    // A team missing from the local team provider drops the message entirely: no
                    // sound, and it is not recorded even if it is an @ message.
                    if (team == null) {
                        continue;
                    }

                    // Notify type All: every message may sound, subject to the global
                    // downTimeToggle.
                    if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.All) {
                        // downTimeToggle on means silent handling with @ recording only. A null
                        // config counts as off, so the sound plays.
                        if (NotificationPrefs.getConfig() != null && NotificationPrefs.getConfig().downTimeToggle) {
                            if (!TeamMemberAitHelper.isAitMessage(message)) {
                                continue;
                            }
                            Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                            if (aitMessages == null) {
                                aitMessages = new HashSet<>();
                                fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                            }
                            aitMessages.add(message);
                            continue;
                        } else {
                            // Red packet attachments get their own sound and every other message
                            // gets the general one. The sound plays before the @ check, so non-@
                            // messages still sound; they just are not recorded.
                            if (message.getAttachment() instanceof RedPacketAttachment) {
                                SoundPlayer.getInstance().play(fragment.getContext(), R.raw.redpacket);
                            } else {
                                SoundPlayer.getInstance().play(fragment.getContext(), R.raw.msg);
                            }
                            if (!TeamMemberAitHelper.isAitMessage(message)) {
                                continue;
                            }
                            Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                            if (aitMessages == null) {
                                aitMessages = new HashSet<>();
                                fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                            }
                            aitMessages.add(message);
                            continue;
                        }
                    } else if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Manager) {
                        if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.All) {
                            if (NotificationPrefs.getConfig() != null && NotificationPrefs.getConfig().downTimeToggle) {
                                if (!TeamMemberAitHelper.isAitMessage(message)) {
                                    continue;
                                }
                                Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                                if (aitMessages == null) {
                                    aitMessages = new HashSet<>();
                                    fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                                }
                                aitMessages.add(message);
                                continue;
                            } else {
                                if (message.getAttachment() instanceof RedPacketAttachment) {
                                    SoundPlayer.getInstance().play(fragment.getContext(), R.raw.redpacket);
                                } else {
                                    SoundPlayer.getInstance().play(fragment.getContext(), R.raw.msg);
                                }
                                if (!TeamMemberAitHelper.isAitMessage(message)) {
                                    continue;
                                }
                                Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                                if (aitMessages == null) {
                                    aitMessages = new HashSet<>();
                                    fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                                }
                                aitMessages.add(message);
                                continue;
                            }
                        } else if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Manager) {
                            // Notify type Manager: the sender's role in this team decides between
                            // a possible sound and silent @ recording.
                            TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(message.getSessionId(), message.getFromAccount());
                            // If the sender is not found as a member, control reaches the continue
                            // after this block, so the message gets no sound and is not recorded
                            // even when it is an @ message.
                            if (teamMember != null) {
                                // Owner and Manager senders follow the same toggle-based rule as
                                // the All type. Example with the toggle off: a manager sends a red
                                // packet that @-mentions the user, so the red packet sound plays
                                // and the message is added to this session's set.
                                if (teamMember.getType() == TeamMemberType.Owner || teamMember.getType() == TeamMemberType.Manager) {
                                    if (NotificationPrefs.getConfig() != null && NotificationPrefs.getConfig().downTimeToggle) {
                                        if (!TeamMemberAitHelper.isAitMessage(message)) {
                                            continue;
                                        }
                                        Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                                        if (aitMessages == null) {
                                            aitMessages = new HashSet<>();
                                            fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                                        }
                                        aitMessages.add(message);
                                        continue;
                                    } else {
                                        if (message.getAttachment() instanceof RedPacketAttachment) {
                                            SoundPlayer.getInstance().play(fragment.getContext(), R.raw.redpacket);
                                        } else {
                                            SoundPlayer.getInstance().play(fragment.getContext(), R.raw.msg);
                                        }
                                        if (!TeamMemberAitHelper.isAitMessage(message)) {
                                            continue;
                                        }
                                        Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                                        if (aitMessages == null) {
                                            aitMessages = new HashSet<>();
                                            fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                                        }
                                        aitMessages.add(message);
                                        continue;
                                    }
                                } else {
                                    // Ordinary members in a Manager-notify team never trigger a
                                    // sound, but their @ messages are still recorded.
                                    if (!TeamMemberAitHelper.isAitMessage(message)) {
                                        continue;
                                    }
                                    Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                                    if (aitMessages == null) {
                                        aitMessages = new HashSet<>();
                                        fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                                    }
                                    aitMessages.add(message);
                                    continue;
                                }
                            }
                            continue;
                        } else if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute) {
                            if (TeamMemberAitHelper.isAitMessage(message)) {
                                Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                                if (aitMessages == null) {
                                    aitMessages = new HashSet<>();
                                    fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                                }
                                aitMessages.add(message);
                            }
                            continue;
                        }
                        continue;
                    } else if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute) {
                        // Notify type Mute never plays a sound but still records @ messages. Any
                        // notify type other than All, Manager or Mute matches no branch, so the
                        // message gets neither a sound nor a record.
                        if (TeamMemberAitHelper.isAitMessage(message)) {
                            Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                            if (aitMessages == null) {
                                aitMessages = new HashSet<>();
                                fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                            }
                            aitMessages.add(message);
                        }
                        continue;
                    }
                } else {
                    // Non-team sessions use the same rule as the All type: silent @ recording when
                    // downTimeToggle is on, otherwise a sound for every message and recording of @
                    // messages.
                    if (NotificationPrefs.getConfig() != null && NotificationPrefs.getConfig().downTimeToggle) {
                        if (!TeamMemberAitHelper.isAitMessage(message)) {
                            continue;
                        }
                        Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                        if (aitMessages == null) {
                            aitMessages = new HashSet<>();
                            fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                        }
                        aitMessages.add(message);
                        continue;
                    } else {
                        if (message.getAttachment() instanceof RedPacketAttachment) {
                            SoundPlayer.getInstance().play(fragment.getContext(), R.raw.redpacket);
                        } else {
                            SoundPlayer.getInstance().play(fragment.getContext(), R.raw.msg);
                        }
                        if (!TeamMemberAitHelper.isAitMessage(message)) {
                            continue;
                        }
                        Set<IMMessage> aitMessages = fragment.atMessagesMap.get(message.getSessionId());
                        if (aitMessages == null) {
                            aitMessages = new HashSet<>();
                            fragment.atMessagesMap.put(message.getSessionId(), aitMessages);
                        }
                        aitMessages.add(message);
                        continue;
                    }
                }
            }
        }
    }
}
