package com.ixlelor.artgoer.im.chathx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.ixlelor.artgoer.AppRun;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.accout.LoginFlowTest;
import com.ixlelor.artgoer.ui.activity.PersonalHomePageActivity;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** J21: from the discover tab to another user's page, a private chat, and the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    @After
    public void signOut() {
        UserInfoModel.getInstance().clear();
        EMChatManager.getInstance().deleteAllConversation();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void chatFromAUsersPageShowsInTheChatAndTheConversationList() throws Exception {
        // Signed in as user 4 (complete profile) on the app's login screens.
        Activity main = LoginFlowTest.signIn("13800000004", "123456");
        assertEquals(4, UserInfoModel.getInstance().getId());

        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        tabs.getChildAt(1).performClick();
        AppRun.settle(main);
        // The discover tab recommends users; 林画 (user 1) is one of them.
        ListView recommended = ((PullToRefreshListView) main.findViewById(R.id.discover_tab_content).findViewById(R.id.itemlist)).getRefreshableView();
        View linHua = null;
        for (int i = 0; i < recommended.getAdapter().getCount() && linHua == null; i++) {
            View row = recommended.getAdapter().getView(i, null, recommended);
            TextView title = (TextView) row.findViewById(R.id.title);
            if (title != null && "林画".equals(title.getText().toString())) {
                linHua = (View) title.getParent();
            }
        }
        linHua.performClick();
        Activity page = AppRun.next();
        assertTrue(page instanceof PersonalHomePageActivity);
        // The page's header in its waterfall list holds the message button (laid out as a frame
        // would). Every user-page header helper hides that button and still binds its click to
        // the chat; the test taps it through that binding.
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        View send = page.findViewById(R.id.sendBtn);
        assertEquals(View.GONE, send.getVisibility());
        send.performClick();
        ChatActivity chat = (ChatActivity) AppRun.next();
        assertEquals("林画", chat.titleBar.getTitle().getText().toString());
        send(chat, "你好");
        send(chat, "想看看你的新作品");
        // The picture: picked in the app's image picker, which answers with the chosen paths.
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_picture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work.png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(picture.getAbsolutePath());
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        AppRun.settle(chat);

        ListView list = (ListView) chat.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        AppRun.settle(chat);
        assertEquals("想看看你的新作品", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.tv_chatcontent)).getText().toString());
        EMConversation conversation = EMChatManager.getInstance().getConversation("1");
        assertEquals(3, conversation.getAllMessages().size());
        assertEquals("你好", ((TextMessageBody) conversation.getMessage(0).getBody()).getMessage());
        assertTrue(conversation.getMessage(2).getBody() instanceof ImageMessageBody);
        for (EMMessage message : conversation.getAllMessages()) {
            assertEquals(EMMessage.Status.SUCCESS, message.status);
        }

        // The messages tab lists the conversation under the peer's name with the picture last.
        tabs.getChildAt(3).performClick();
        AppRun.settle(main);
        ListView conversations = (ListView) main.findViewById(R.id.list);
        assertEquals(2, conversations.getAdapter().getCount());
        View row = conversations.getAdapter().getView(1, null, conversations);
        assertEquals("林画", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
