/*
 * Walks a user through the running app: the home tab's article, its comment list (signing in when
 * the comment button first asks), a commenter's profile, and from its letter button into
 * ChatActivity. There it sends two texts and a picture returned through the picker's result, then
 * checks both the chat list and the EMChatManager conversation stored under the peer's id. It ends
 * with the messages tab's list and the store's service chat. AppRun.main, next and settle drive
 * the activities, while DiscoverScreensTest and StoreScreensTest supply the taps, row lookup and
 * sign-in.
 */
package com.ixlelor.artgoer.im.chathx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import com.ixlelor.artgoer.business.accout.LoginActivity;
import com.ixlelor.artgoer.business.found.DiscoverScreensTest;
import com.ixlelor.artgoer.business.me.ArtgoerUserActivity;
import com.ixlelor.artgoer.business.store.StoreScreensTest;
import com.ixlelor.artgoer.business.tabhome.MainActivity;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.ui.activity.RichTextCommentListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * A commenter's name in an article's comments opens their page; its 私信 button opens the
 * chat; two texts and a picture go out and show in the chat and in the messages tab's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    @Before
    public void signedOut() {
        UserInfoModel.getInstance().clear();
        // A static flag, so its value from an earlier test would otherwise carry over.
        LoginActivity.isShowing = false;
    }

    @After
    public void signOut() {
        UserInfoModel.getInstance().clear();
        // Deleting the conversations and resetting the static tab indexes lets the next test start
        // on the first tab and count messages from zero.
        EMChatManager.getInstance().deleteAllConversation();
        MainActivity.currentIndex = 0;
        MainActivity.selectedTab = 0;
    }

    /**
     * Types into the input box and presses send, as a user would.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void chatFromACommentersPageShowsInTheChatAndTheConversationList() throws Exception {
        Activity main = AppRun.main();
        // The home tab's article, its comments (signing in as 柳青 on the way), 顾言's comment
        DiscoverScreensTest.tap(main.getWindow().getDecorView(), "水墨写生记");
        Activity article = AppRun.next();
        // Signed out, the first tap opens the sign-in screen; after signing in, the same tap opens
        // the comments.
        article.findViewById(R.id.image_comment).performClick();
        DiscoverScreensTest.logIn(AppRun.next(), "13800003201");
        article.findViewById(R.id.image_comment).performClick();
        RichTextCommentListActivity comments = (RichTextCommentListActivity) AppRun.next();
        DiscoverScreensTest.tap(DiscoverScreensTest.row(comments, "溪水画得清亮"), "顾言");
        Activity page = AppRun.next();
        assertTrue(page instanceof ArtgoerUserActivity);
        View letter = page.findViewById(R.id.imgae_letter_user);
        // The letter button shows on this profile, which is the way into the chat.
        assertEquals(View.VISIBLE, letter.getVisibility());
        letter.performClick();
        ChatActivity chat = (ChatActivity) AppRun.next();
        assertEquals("顾言", chat.titleBar.getTitle().getText().toString());
        // 顾言's app reports a version that takes messages and pictures
        assertTrue(chat.findViewById(R.id.btn_send).isEnabled());

        send(chat, "你好");
        send(chat, "想看看你的新作品");
        // The picture: picked in the app's image picker, which answers with the chosen paths.
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.btn_picture).performClick();
        // The picture button starts the picker for a result, which the test answers below instead
        // of a real picker.
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work.png");
        FileOutputStream out = new FileOutputStream(picture);
        // A small file is written so the returned path points at a file that exists.
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(picture.getAbsolutePath());
        // The chosen paths go back under the select_result extra, as an array list of strings.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // Lets the picture's send finish before the counts are read.
        AppRun.settle(chat);

        ListView list = (ListView) chat.findViewById(R.id.list);
        // Three rows: the two texts, then the picture.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("想看看你的新作品", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.tv_chatcontent)).getText().toString());
        // The conversation is keyed by the peer's id, not by the name in the title bar.
        EMConversation conversation = EMChatManager.getInstance().getConversation("3202");
        assertEquals(3, conversation.getAllMessages().size());
        assertEquals("你好", ((TextMessageBody) conversation.getMessage(0).getBody()).getMessage());
        assertTrue(conversation.getMessage(2).getBody() instanceof ImageMessageBody);
        for (EMMessage message : conversation.getAllMessages()) {
            assertEquals(EMMessage.Status.SUCCESS, message.status);
        }

        // The messages tab lists the conversation under the peer's name.
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        AppRun.settle(main);
        ListView conversations = (ListView) main.findViewById(R.id.list);
        // The new conversation is at position 1, under the peer's name.
        assertEquals(2, conversations.getAdapter().getCount());
        View row = conversations.getAdapter().getView(1, null, conversations);
        assertEquals("顾言", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // A goods' 客服 opens the chat with the app's service, which takes messages
        StoreScreensTest.openCell(StoreScreensTest.openDerivatives(StoreScreensTest.openStoreTab()), 0)
                .findViewById(R.id.artgoer_service).performClick();
        assertTrue(((ChatActivity) AppRun.next()).sendButton.isEnabled());
    }
}
