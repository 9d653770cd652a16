/*
 * Tests the private chat screen and the team conversation screen against the shared ApiServer.
 * Each test first signs in by posting a real login request through HttpHelper and storing the
 * returned id and token in UserInfoModel. It then drives ChatActivity or ArtgoerSysMsgActivity and
 * steps the app until the asynchronous work lands. The tests cover sending, deleting and resending
 * a text, a peer who cannot be written to, and the team conversation. signOut runs after each test
 * and clears both the user and every EMChatManager conversation, so message counts start at zero.
 */
package com.ixlelor.artgoer.im.chathx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.MessageUtils;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.data.UserMessageModel;
import com.ixlelor.artgoer.data.UserModel;
import com.ixlelor.frame.util.Md5Helper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import stubserver.ApiServer;

/** The private chat and the chat with the app's team, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    /**
     * The condition idleUntil polls between steps; the tests pass it as anonymous classes.
     */
    interface Done {
        boolean done();
    }

    /** Idles the main looper until done (at most 10 s). */
    private static void idleUntil(Done done) throws InterruptedException {
        // Returns quietly on the 10 s timeout, so callers must still assert the state they waited
        // for.
        for (long end = System.currentTimeMillis() + 10000; !done.done() && System.currentTimeMillis() < end; ) {
            AppRun.step();
        }
    }

    /** Signs in as the seed user with that mobile number (password 123456). */
    private static void signIn(String mobileNo) throws Exception {
        // Gets the shared ApiServer before the login request is posted.
        ApiServer.shared();
        // Clears any earlier user so the login request isn't built with an old id or token.
        UserInfoModel.getInstance().clear();
        // A one-slot array the anonymous handler can write to: null means still waiting, "" means
        // the request failed.
        final String[] reply = new String[1];
        ApiRequestParams login = new ApiRequestParams();
        login.put("mobileNo", mobileNo);
        login.put("password", Md5Helper.getInstance().digest("123456".getBytes()));
        HttpHelper.getClient().post(login.getLoginUrl(), login, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                reply[0] = new String(body, StandardCharsets.UTF_8);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                reply[0] = "";
            }
        });
        idleUntil(new Done() {
            public boolean done() {
                return reply[0] != null;
            }
        });
        // Gson returns null for an empty reply, so a failed login shows up as a
        // NullPointerException on the next line.
        Response2<UserModel> user = new Gson().fromJson(reply[0], new TypeToken<Response2<UserModel>>() { }.getType());
        UserInfoModel.getInstance().setId(user.getResult().getId());
        UserInfoModel.getInstance().setToken(user.getResult().getToken());
        // sync() runs after both setters, so the chat screens see the new id and token together.
        UserInfoModel.getInstance().sync();
    }

    @After
    public void signOut() {
        UserInfoModel.getInstance().clear();
        // Removes the messages a test sent, so the next test's conversation starts empty.
        EMChatManager.getInstance().deleteAllConversation();
    }

    @Test
    public void textSentToAnUpToDateUserShowsAsSentAndCanBeDeleted() throws Exception {
        signIn("13800000002");
        final ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userId", 1).putExtra("userName", "林画").putExtra("userPic", "")).setup().get();
        // Runs the screen's startup work before checking the send button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.sendButton.isEnabled());

        chat.inputEditText.setText("  ");
        // A blank text only shows the toast; the count of 1 below shows it was never sent.
        chat.sendButton.performClick();
        assertEquals("请输入你要说的话", ShadowToast.getTextOfLatestToast());

        chat.inputEditText.setText("你好[微笑]");
        chat.sendButton.performClick();
        ListView list = (ListView) chat.findViewById(R.id.list);
        // Binds the row now, before the send finishes in the background.
        shadowOf(list).populateItems();
        // The send ends in the background.
        shadowOf(Looper.getMainLooper()).idle();
        // The conversation is keyed by the peer's id as a string, "1" for userId 1.
        EMConversation conversation = EMChatManager.getInstance().getConversation("1");
        assertEquals(1, conversation.getAllMessages().size());
        EMMessage sent = conversation.getAllMessages().get(0);
        assertEquals(EMMessage.Status.SUCCESS, sent.status);
        assertEquals("1", sent.getTo());
        // The receiver's name from the intent travels on the message and is read back by
        // MessageUtils.parsePushMessage.
        assertEquals("林画", MessageUtils.parsePushMessage(sent).getReceiveUserName());
        assertEquals("你好[微笑]", ((TextMessageBody) sent.getBody()).getMessage());
        assertEquals("", chat.inputEditText.getText().toString());
        // The row was bound before the send ended; the redraw it asked for shows it as sent.
        shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        // On success both the progress bar and the status icon are hidden.
        assertEquals(View.GONE, row.findViewById(R.id.pb_sending).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.msg_status).getVisibility());

        // The user scrolls back up while the next one goes out; its delivery report, told to the
        // listener the screen registered, brings the newest message back into view.
        chat.inputEditText.setText("在吗");
        chat.sendButton.performClick();
        // Scrolls back to the first row; after the delivery report, the selection moves to
        // position 1, the newest message.
        list.setSelection(0);
        shadowOf(list).populateItems();
        assertEquals(0, list.getSelectedItemPosition());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EMMessage.Status.SUCCESS, conversation.getAllMessages().get(1).status);
        assertEquals(1, list.getSelectedItemPosition());

        // A long press opens the message menu; "delete" coming back removes the message.
        shadowOf(list).populateItems();
        // Two messages are in the list, so row 0 is the first text, "你好[微笑]".
        list.getChildAt(0).findViewById(R.id.tv_chatcontent).performLongClick();
        ShadowActivity.IntentForResult menu = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ContextMenuActivity.class.getName(), menu.intent.getComponent().getClassName());
        // ContextMenuActivity's delete code comes back as the result, and the screen removes that
        // message, leaving "在吗".
        shadowOf(chat).receiveResult(menu.intent, ContextMenuActivity.RESULT_CODE_DELETE, menu.intent);
        assertEquals(1, conversation.getAllMessages().size());
        assertEquals("在吗", ((TextMessageBody) conversation.getMessage(0).getBody()).getMessage());

        // A text that failed shows the fail icon; tapping it asks to resend, and confirming sends it again.
        EMMessage failed = conversation.getMessage(0);
        // The failed state is forced directly, and refreshMessages rebinds the row so the fail
        // icon can be tapped.
        failed.status = EMMessage.Status.FAIL;
        chat.refreshMessages();
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.msg_status).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认重发该消息？", shadowOf(confirm).getMessage().toString());
        // The same EMMessage object is sent again, so its own status turns to SUCCESS after
        // idling.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(list).populateItems();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EMMessage.Status.SUCCESS, failed.status);
    }

    @Test
    public void aPeerWhoseAppIsTooOldCannotBeWritten() throws Exception {
        // A different seed user; the server's data for peer 2 is what makes the check below
        // disable sending.
        signIn("13800000001");
        final ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userId", 2).putExtra("userName", "周墨").putExtra("userPic", "")).setup().get();
        // The check runs asynchronously, so the test waits for the button to turn disabled.
        idleUntil(new Done() {
            public boolean done() {
                return !chat.sendButton.isEnabled();
            }
        });
        assertFalse(chat.sendButton.isEnabled());
        assertEquals("对方应用版本过低，暂无法收到私信!", chat.inputEditText.getHint().toString());
        // The picture button still responds, but only with the too-old toast.
        chat.findViewById(R.id.btn_picture).performClick();
        assertEquals("对方版本过低，暂不支持图片发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamConversationLoadsAndKeepsWhatTheUserSends() throws Exception {
        signIn("13800000001");
        final ArtgoerSysMsgActivity screen = Robolectric.buildActivity(ArtgoerSysMsgActivity.class).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.itemlist);
        // The first row is the welcome message loaded from the server.
        idleUntil(new Done() {
            public boolean done() {
                return list.getAdapter().getCount() == 1;
            }
        });
        shadowOf(list).populateItems();
        View welcome = list.getChildAt(0);
        assertEquals("欢迎来到艺术狗，有问题可以在这里告诉我们",
                ((TextView) welcome.findViewById(R.id.tv_chatcontent)).getText().toString());
        // The welcome row hides the second content area's container.
        assertEquals(View.GONE, ((View) welcome.findViewById(R.id.tv_chatcontent2).getParent()).getVisibility());

        ((TextView) screen.findViewById(R.id.reply_text)).setText("作品上传失败");
        screen.findViewById(R.id.btn_send).performClick();
        // The sent text is appended as item 1 once the send finishes.
        idleUntil(new Done() {
            public boolean done() {
                return list.getAdapter().getCount() == 2;
            }
        });
        UserMessageModel sent = (UserMessageModel) list.getAdapter().getItem(1);
        assertEquals("作品上传失败", sent.messageContent);
        // The user's own message is stored with messageType 0.
        assertEquals(0, sent.messageType);
        assertEquals("", ((TextView) screen.findViewById(R.id.reply_text)).getText().toString());
    }
}
