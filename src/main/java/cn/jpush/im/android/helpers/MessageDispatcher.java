/*
 * Turns raw IM server responses into actions and also handles taps on message notifications.
 * handleResponse parses the bytes with parseResponse, which builds an ImResponse only for code
 * 100. It drops failed or empty responses and gates most commands behind AccessChecker. It then
 * switches on the packet's command number and hands the packet to a sync, receipt or event
 * handler, posts an EventBus event, or resumes a PendingPacket looked up by request id in
 * MessageTagTypePushPacket.pendingPackets. handledMessageIds is shared across handleMemberList
 * calls, so a member id is processed at most once for as long as the class stays loaded.
 */
package cn.jpush.im.android.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.api.JResponse;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.CommandNotificationEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.jmrtc.JMRtcNotificationEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.common.ProtoHandler;
import cn.jpush.im.android.conversation.InternalConversation;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.helpers.sync.EventHandler;
import cn.jpush.im.android.helpers.sync.ReceiptHandler;
import cn.jpush.im.android.helpers.sync.SyncHandler;
import cn.jpush.im.android.protocol.pb.GroupEventProto;
import cn.jpush.im.android.protocol.pb.event.EventNotification;
import cn.jpush.im.android.protocol.pb.im.CommandNotification;
import cn.jpush.im.android.protocol.pb.im.Member;
import cn.jpush.im.android.protocol.pb.im.MemberList;
import cn.jpush.im.android.protocol.pb.im.MessageNotification;
import cn.jpush.im.android.protocol.pb.packet.body.ImPacket;
import cn.jpush.im.android.protocol.pb.packet.body.PendingPacket;
import cn.jpush.im.android.protocol.pb.packet.response.ImResponse;
import cn.jpush.im.android.protocol.pb.sync.SyncMessage;
import cn.jpush.im.android.protocol.tracking.ResponseTracker;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.task.TaskExecutor;
import cn.jpush.im.android.util.AccessChecker;
import cn.jpush.im.android.util.GroupInfoFetcher;
import cn.jpush.im.android.util.Logger;

import com.google.protobuf.jpush.ByteString;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageDispatcher {

    /**
     * Holds the 23 texts used as log tags, log messages and access-check keys; every call site
     * reads a fixed index, so changing the slot order in the initializer below changes which text
     * each site gets.
     */
    private static final String[] STRINGS;
    /**
     * Member ids already passed to ProtoHandler.handleMember; entries are only ever added, and
     * contains is a linear scan, so each lookup costs time proportional to the number of ids seen
     * so far.
     */
    static List<Long> handledMessageIds = new ArrayList<>();

    // Decodes the obfuscated string table
    static {
        // Size 23 matches slots 0 through 22, which are each written once by the state machine
        // below.
        String[] decoded = new String[23];
        String encoded = "";
        // Starting at state -1 with slot 0 sends the first pass to the default branch, which fills
        // slot 0 and moves to state 0 and slot 1; from there state k fills slot k+1, until state
        // 21 fills slot 22 and leaves the loop.
        int state = -1;
        int slot = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int remaining = length = chars.length;
            int pos = 0;
            int pending;
            // pending chooses between transforming characters (non-zero) and testing whether pos
            // has reached the end of the array (zero).
            if (remaining <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int index = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = index % 5;
                        // Each character is XORed with one of five key values chosen by its index
                        // mod 5, so the key repeats every five characters; for example index 7
                        // gives 7 % 5 = 2 and uses the third value in the chain.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 57 : 92 : 60 : 82 : 34));
                        index++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = index;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    // The result is interned, so equal texts share one String instance.
                    String value = new String(chars).intern();
                    // The state says which slot the finished value belongs in and which state and
                    // slot the next pass uses.
                    switch (state) {
                        case 0:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 2;
                            state = 1;
                            break;
                        case 1:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 3;
                            state = 2;
                            break;
                        case 2:
                            decoded[slot] = value;
                            encoded = "";
                            state = 3;
                            slot = 4;
                            break;
                        case 3:
                            decoded[slot] = value;
                            encoded = "";
                            state = 4;
                            slot = 5;
                            break;
                        case 4:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 6;
                            state = 5;
                            break;
                        case 5:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 7;
                            state = 6;
                            break;
                        case 6:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 8;
                            state = 7;
                            break;
                        case 7:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 9;
                            state = 8;
                            break;
                        case 8:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 10;
                            state = 9;
                            break;
                        case 9:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 11;
                            state = 10;
                            break;
                        case 10:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 12;
                            state = 11;
                            break;
                        case 11:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 13;
                            state = 12;
                            break;
                        case 12:
                            decoded[slot] = value;
                            encoded = "";
                            state = 13;
                            slot = 14;
                            break;
                        case 13:
                            decoded[slot] = value;
                            encoded = "";
                            state = 14;
                            slot = 15;
                            break;
                        case 14:
                            decoded[slot] = value;
                            encoded = "";
                            state = 15;
                            slot = 16;
                            break;
                        case 15:
                            decoded[slot] = value;
                            encoded = "";
                            state = 16;
                            slot = 17;
                            break;
                        case 16:
                            decoded[slot] = value;
                            encoded = "";
                            state = 17;
                            slot = 18;
                            break;
                        case 17:
                            decoded[slot] = value;
                            encoded = "";
                            state = 18;
                            slot = 19;
                            break;
                        case 18:
                            decoded[slot] = value;
                            encoded = "";
                            state = 19;
                            slot = 20;
                            break;
                        case 19:
                            decoded[slot] = value;
                            encoded = "";
                            state = 20;
                            slot = 21;
                            break;
                        case 20:
                            decoded[slot] = value;
                            slot = 22;
                            encoded = "";
                            state = 21;
                            break;
                        case 21:
                            decoded[slot] = value;
                            // Only state 21 ends the outer labeled loop, after the last slot is
                            // filled.
                            break decode;
                        default:
                            decoded[slot] = value;
                            encoded = "";
                            slot = 1;
                            state = 0;
                            break;
                    }
                    // Leaves the inner loop so the outer loop reloads chars from the next encoded
                    // value.
                    break;
                }
                pending = 1;
            }
        }
        // Assigned once, after every slot is filled, so the final static field is complete before
        // any method can read it.
        STRINGS = decoded;
    }

	/**
	 * The response must parse, carry code 0 and contain a packet. Command 1 skips the
	 * AccessChecker gate; every other command must pass it before the switch routes it.
	 */
	public static void handleResponse(int code, byte[] header, byte[] buf) {
		ImResponse responseObj = parseResponse(code, header, buf);
        // When the tracker asks for it, the same header and body are parsed again, and the new
        // ImResponse replaces the first one for everything below.
        if (ResponseTracker.needsReparse(responseObj)) {
            responseObj = parseResponse(code, header, buf);
        }

		// A null response also lands here; string concatenation then logs it as "null" instead of
		// throwing.
		if (responseObj == null || responseObj.code != 0) {
            Logger.debug(STRINGS[2], STRINGS[19] + responseObj);
			return;
		}
		
		// rid is the request id that later keys pendingPackets and ResponseTracker.record.
		long rid = responseObj.getRid();
		ImPacket pb = responseObj.getPacket();
		
		if (pb == null) {
            Logger.warn(STRINGS[2], STRINGS[13]);
			return;
		}
		
		Logger.debug(STRINGS[2], STRINGS[21] + pb.toString());

		// The command number selects the branch below; 1 is the one value exempt from the access
		// check that follows.
		int type = pb.getCommand();
        Logger.info(STRINGS[2], STRINGS[20] + type);
        // every type other than 1 is dropped while the check fails
        if (type != 1 && !AccessChecker.isAllowed(STRINGS[17])) {
            return;
        }
		switch (type) {
		case 13: {
            MessageNotification notification = (MessageNotification) pb.getPayload();
            // For flag 1, a second ImResponse is built from the same bytes and its packet is
            // recorded under rid. The tracker therefore gets its own parsed object, not the
            // notification handed to IncomingMessageHandler.
            if (1 == notification.getFlag()) {
                ImResponse reparsed = parseResponse(code, header, buf);
                if (reparsed != null) {
                    ResponseTracker.record(rid, reparsed.getPacket());
                }
            }
            IncomingMessageHandler.getInstance().handle(notification);
            break;
        }
		case 14:
			// Member-list packets do their own access check and de-duplication in
			// handleMemberList.
			handleMemberList(pb);
			break;
		case 39:
            // Command 39 is only logged; no handler runs.
            Logger.debug(STRINGS[2], STRINGS[18]);
            break;
		case 40:
            SyncHandler.getInstance().handle(pb);
            break;
        case 48: {
            // Sync messages need a second access check with a different key; when it fails the
            // method returns at once, so the message is never handed to ProtoHandler.
            if (!AccessChecker.isAllowed(STRINGS[1])) {
                Logger.warn(STRINGS[2], STRINGS[5]);
                return;
            }
            SyncMessage msg = (SyncMessage) pb.getPayload();
            Logger.verbose(STRINGS[2], STRINGS[4] + msg.getId());
            ProtoHandler.getInstance().handleSyncMessage(msg);
            break;
        }
        case 58: {
            CommandNotification command = (CommandNotification) pb.getPayload();
            long senderId = command.getSenderId();
            long targetId = command.getTargetId();
            int commandType = command.getType();
            // The content bytes are decoded as UTF-8, and the int type is mapped through
            // CommandNotificationEvent.Type.get before the event goes to all EventBus subscribers.
            String content = command.getContent().toStringUtf8();
            CommandNotificationEvent event = new CommandNotificationEvent(senderId, targetId,
                    CommandNotificationEvent.Type.get(commandType), content);
            EventBus.getDefault().post(event);
            break;
        }
        case 60:
            ReceiptHandler.getInstance().handle(pb);
            break;
        case 63:
            EventHandler.getInstance().handle(pb);
            break;
        case 68: {
            final GroupEventProto.GroupEvent groupEvent = (GroupEventProto.GroupEvent) pb.getPayload();
            long groupId = groupEvent.getGroupId();
            final Long boxedGroupId = groupId;
            // Event type 3 first fetches group info and applies the change only inside the
            // callback when it reports code 0. That can happen after handleResponse has returned.
            // Type 4 applies the change at once, and any other type is ignored.
            if (3 == groupEvent.getEventType()) {
                GroupInfoFetcher.fetch(groupId, new GetGroupInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
                        if (responseCode == 0) {
                            InternalConversation conversation = ConversationManager.getInstance()
                                    .getGroupConversation(boxedGroupId);
                            // The group may have no local conversation; then the change is
                            // skipped.
                            if (conversation != null) {
                                conversation.applyChange(groupEvent.getData());
                            }
                        }
                    }
                });
                break;
            }
            if (4 == groupEvent.getEventType()) {
                InternalConversation conversation = ConversationManager.getInstance().getGroupConversation(groupId);
                if (conversation != null) {
                    conversation.applyChange(groupEvent.getData());
                }
            }
            break;
        }
		case 1000: {
            Logger.debug(STRINGS[2], STRINGS[14] + rid + STRINGS[16] + pb);
            // Command 1000 first tries to resume a waiting request with the same rid. Only when
            // none waits is the payload treated as an unsolicited RTC notification, which requires
            // it to be a ByteString or the cast throws.
            PendingPacket n = MessageTagTypePushPacket.pendingPackets.get(rid);
            if (n == null) {
                EventBus.getDefault().post(new JMRtcNotificationEvent((ByteString) pb.getPayload()));
                break;
            }
            n.onPacket(pb);
			break;
        }
		default: {
            // Any other command is treated as a reply to an earlier request: the PendingPacket
            // stored under rid receives it, and a reply with no waiting request is logged and
            // dropped.
            PendingPacket n = MessageTagTypePushPacket.pendingPackets.get(rid);
            if (n == null) {
                Logger.debug(STRINGS[2], STRINGS[15]);
                break;
            }
            n.onPacket(pb);
			break;
        }
		}
		
	}


    /**
     * Finishes the waiting request for rid by calling complete on it. An unknown rid is logged and
     * ignored, and this method does not itself remove the entry from pendingPackets.
     */
    public static void completeMessage(long rid) {
        PendingPacket n = MessageTagTypePushPacket.pendingPackets.get(rid);
        if (n == null) {
            Logger.debug(STRINGS[2], STRINGS[22]);
            return;
        }
        n.complete();
    }

    /**
     * Resolves the conversation named in the notification intent, clears its unread count, and
     * either posts a NotificationClickEvent or opens the app's launcher activity. All of this runs
     * as a task submitted to TaskExecutor, not on the caller's thread of execution.
     */
    static void handleNotificationClick(final Context context, final Intent intent) {
        TaskExecutor.submit(new Callable() {
            // A separate eight-slot table that hides the outer STRINGS inside this class. Lines
            // that need the outer table must qualify it as MessageDispatcher.STRINGS.
            private static final String[] STRINGS;

            // Decodes the obfuscated string table
            static {
                // Same slot-by-state scheme as the outer table: state -1 fills slot 0, state k
                // fills slot k+1, and state 6 fills slot 7 and stops.
                String[] decoded = new String[8];
                String encoded = "";
                int state = -1;
                int slot = 0;
                decode: while (true) {
                    char[] chars = encoded.toCharArray();
                    int length = chars.length;
                    int pos = 0;
                    int pending;
                    if (length <= 1) {
                        pending = 1;
                    } else {
                        pending = 0;
                    }
                    while (true) {
                        if (pending != 0) {
                            int index = pos;
                            while (true) {
                                char ch = chars[pos];
                                int keyIndex = index % 5;
                                // Same five-step key cycle by index mod 5 as the outer table, but
                                // with a different set of key values.
                                chars[pos] = (char) ((keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 126 : 124 : 84 : 38 : 114)
                                        ^ ch);
                                index++;
                                if (length != 0) {
                                    break;
                                }
                                pos = length;
                            }
                            pos = index;
                            pending = 0;
                            continue;
                        }
                        if (length <= pos) {
                            String value = new String(chars).intern();
                            switch (state) {
                                case 0:
                                    decoded[slot] = value;
                                    encoded = "";
                                    slot = 2;
                                    state = 1;
                                    break;
                                case 1:
                                    decoded[slot] = value;
                                    encoded = "";
                                    slot = 3;
                                    state = 2;
                                    break;
                                case 2:
                                    decoded[slot] = value;
                                    encoded = "";
                                    slot = 4;
                                    state = 3;
                                    break;
                                case 3:
                                    decoded[slot] = value;
                                    encoded = "";
                                    state = 4;
                                    slot = 5;
                                    break;
                                case 4:
                                    decoded[slot] = value;
                                    encoded = "";
                                    state = 5;
                                    slot = 6;
                                    break;
                                case 5:
                                    decoded[slot] = value;
                                    slot = 7;
                                    encoded = "";
                                    state = 6;
                                    break;
                                case 6:
                                    decoded[slot] = value;
                                    break decode;
                                default:
                                    decoded[slot] = value;
                                    encoded = "";
                                    state = 0;
                                    slot = 1;
                                    break;
                            }
                            break;
                        }
                        pending = 1;
                    }
                }
                STRINGS = decoded;
            }

            @Override
            public Object call() throws Exception {
                // The conversation's target id, app key and type come from string extras on the
                // clicked intent.
                String targetId = intent.getStringExtra(STRINGS[3]);
                String appKey = intent.getStringExtra(STRINGS[5]);
                String targetType = intent.getStringExtra(STRINGS[7]);
                // A missing message-id extra yields -1, which getMessage is not expected to match,
                // so the latest message is used below.
                long msgId = intent.getLongExtra(STRINGS[0], -1L);
                InternalConversation conv = ConversationManager.getInstance()
                        .getConversation(ConversationType.valueOf(targetType), targetId, appKey);
                if (conv != null) {
                    // The unread count is cleared before choosing a branch, so it happens whether
                    // the app handles the click itself or the launcher is opened.
                    conv.resetUnreadCount();
                    // 判断用户是否实现了 NotificationClickEvent　消息，如果是，则交给用户处理
                    if (EventBus.getDefault().hasSubscriberForEvent(NotificationClickEvent.class)) {
                        Message message = conv.getMessage(msgId);
                        if (message == null) {
                            // If the id is missing or unknown, the click still carries a message,
                            // the conversation's latest one.
                            message = conv.getLatestMessage();
                        }
                        NotificationClickEvent event = new NotificationClickEvent(0, STRINGS[2], message);
                        EventBus.getDefault().post(event);
                    } else { // 如果用户没有实现 NotificationClickEvent ，SDK 会主动打开 launcher activity
                        Logger.info(STRINGS[4], STRINGS[1]);
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // activity, which is handled in the else branch.
                        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        try {
                            if (launch != null) {
                                // NEW_TASK is required to start an activity from a non-Activity
                                // context, and CLEAR_TOP brings an existing instance of the
                                // launcher activity to the front.
                                launch.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(launch);
                            } else {
                                // Uses the outer class's table on purpose, since the inner STRINGS
                                // hides it here.
                                Logger.errorAlways(MessageDispatcher.STRINGS[2], MessageDispatcher.STRINGS[6]);
                            }
                        } catch (ActivityNotFoundException e) {
                            Logger.errorAlways(MessageDispatcher.STRINGS[2], MessageDispatcher.STRINGS[7]);
                        }
                    }
                } else {
                    // With no matching conversation nothing is reset or posted; the click is only
                    // logged.
                    Logger.error(STRINGS[4], STRINGS[6]);
                }
                return null;
            }
        });
    }

    /**
     * Handles each member id at most once for as long as handledMessageIds lives. For ids [5, 7,
     * 5] across one or more packets, 5 and 7 reach ProtoHandler and the second 5 is skipped, even
     * if a later packet carries a newer version.
     */
    private static void handleMemberList(ImPacket memberList) {
        if (!AccessChecker.isAllowed(STRINGS[1])) {
            Logger.warn(STRINGS[2], STRINGS[5]);
            return;
        }
        MemberList groupMemberList = (MemberList) memberList.getPayload();
        EventNotification notification = memberList.getEventNotification();
        Logger.debug(STRINGS[2], STRINGS[0] + notification.getSyncInfo().getCount());
        int version = 0;
        // The version comes from the sync info only when its count is positive; otherwise every
        // member is handled with version 0.
        if (notification.getSyncInfo().getCount() > 0) {
            version = notification.getSyncInfo().getVersion();
        }
        for (Member m : groupMemberList.getMembers()) {
            Logger.verbose(STRINGS[2], STRINGS[4] + m.getId());
            if (handledMessageIds.contains(m.getId())) {
                Logger.debug(STRINGS[2], STRINGS[3] + m.getId());
                continue;
            }
            // The id is recorded before handleMember runs, so if that call throws, the same member
            // is still skipped on later packets.
            handledMessageIds.add(m.getId());
            ProtoHandler.getInstance().handleMember(m, version);
        }
    }

    /**
     * Builds an ImResponse only when header and body are both non-null and the code is 100. Any
     * other code, or a null input, is logged and yields null, which handleResponse treats as a
     * failed response.
     */
    private static ImResponse parseResponse(int code, byte[] header, byte[] body) {
        JResponse responseObj = null;
        if (header != null && body != null) {
            switch (code) {
                case 100:
                    // ByteBuffer.wrap shares the body array instead of copying it, so both parses
                    // in handleResponse read the same bytes.
                    responseObj = new ImResponse(header, ByteBuffer.wrap(body));
                    break;
                default:
                    Logger.info(STRINGS[10], STRINGS[11]);
                    break;
            }

            if (responseObj != null) {
                Logger.debug(STRINGS[2], STRINGS[12] + responseObj.toString());
                return (ImResponse) responseObj;

            } else {
                Logger.warn(STRINGS[2], STRINGS[8]);
                return null;
            }

        } else {
            Logger.warn(STRINGS[2], STRINGS[9]);
            return null;
        }
    }
}
