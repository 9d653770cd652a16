/*
 * Hosts five fragments in R.id.tab_content through FragmentTabAdapter, matched by position to the
 * radio group's children. The static fields current, isRun and isRunning are set in onCreate. In
 * onDestroy they are cleared only by the instance still registered. The static unread-count
 * methods reach the live screen through current. Touches go to registered fragments before normal
 * dispatch, and activity results go to the discover tab.
 */
package com.ixlelor.artgoer.business.tabhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.business.exhibition.HomeFragment;
import com.ixlelor.artgoer.business.found.FoundFm;
import com.ixlelor.artgoer.business.store.StoreHomeFragment;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.core.util.CommonUtils;
import com.ixlelor.artgoer.core.util.MessageUtils;
import com.ixlelor.artgoer.data.PushMessage;
import com.ixlelor.artgoer.im.chathx.MyMeassageFm;
import com.ixlelor.artgoer.ui.fragment.HumanPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: five tabs (home, discover, store, messages, me) over one container, the
 * unread-message count on the messages tab, and the push messages that start it.
 */
public class MainActivity extends BaseArtActivity {

	/** The tab shown now; 0 is home. */
	public static int currentIndex = 0;

	/** The tab to show when the main screen comes back; set to 0 when a login has expired. */
	public static int selectedTab = 0;

	/** True while a main screen exists: a push opens its target over it. */
	public static boolean isRun = false;

	/** True while a main screen exists: closing another screen leaves the app open. */
	public static boolean isRunning = false;

	/**
	 * The instance the static unread methods use; null when no main screen exists.
	 */
	private static MainActivity current;

	/** Fragments that watch the touches of the whole screen (the home feed hides its title). */
	public interface MyOnTouchListener {
		boolean dispatchTouchEvent(MotionEvent ev);
	}

	/**
	 * Listeners are only added, never removed, so each is called for the life of this activity.
	 */
	private final List<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>();
	private final List<Fragment> fragments = new ArrayList<Fragment>();
	private FragmentTabAdapter tabAdapter;
	private RadioGroup tabGroup;
	private TextView unreadView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Set before initTabs and openPush, so static calls made during them already find this
		// instance.
		current = this;
		isRun = true;
		isRunning = true;
		tabGroup = (RadioGroup) findViewById(R.id.main_tabs);
		unreadView = (TextView) findViewById(R.id.main_unread_count);
		initTabs();
		openPush(getIntent());
	}

	private void initTabs() {
		Bundle args = new Bundle();
		// FoundFm keeps its content above the tab bar by this margin.
		args.putInt("total_hight", getResources().getDimensionPixelSize(R.dimen.main_tab_height));
		FoundFm found = new FoundFm();
		found.setArguments(args);
		fragments.add(new HomeFragment());
		fragments.add(found);
		fragments.add(new StoreHomeFragment());
		fragments.add(new MyMeassageFm());
		fragments.add(new HumanPageFragment());
		currentIndex = 0;
		// The fragment order above must match the button order in tabGroup, since the adapter maps
		// them by position and adds the home fragment at once.
		tabAdapter = new FragmentTabAdapter(this, fragments, R.id.tab_content, tabGroup);
		tabAdapter.setOnRgsExtraCheckedChangedListener(new MainTabListener());
	}

	/**
	 * A push notification starts the main screen with "pushType" (0 chat, 1 new follower, 4 and 5
	 * comment and reply) and the message; its target opens over the tabs.
	 */
	private void openPush(Intent intent) {
		// -1 when the extra is absent, so a normal launch opens nothing.
		int pushType = intent.getIntExtra("pushType", -1);
		EMMessage message = (EMMessage) intent.getSerializableExtra("message");
		PushMessage pushMessage = (PushMessage) intent.getSerializableExtra("pushMessage");
		Intent target = null;
		// Types 0 and 1 need message, while 4 and 5 need only pushMessage; any other type, such as
		// 2 or 3, opens nothing.
		if (pushType == 0 && message != null) {
			target = MessageUtils.buildChatIntent(this, pushMessage, message, pushType, new Intent());
		} else if (pushType == 1 && message != null) {
			target = CommonUtils.toAttentIntent(this, pushMessage, message, pushType, new Intent());
		} else if ((pushType == 4 || pushType == 5) && pushMessage != null) {
			target = CommonUtils.getCommmentIntent(this, pushMessage, message, new Intent());
		}
		if (target != null) {
			startActivity(target);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checking the button goes through FragmentTabAdapter.onCheckedChanged, so the switch runs
		// as if the button were tapped. The bound check skips an index that has no button.
		if (selectedTab != currentIndex && selectedTab < tabGroup.getChildCount()) {
			((RadioButton) tabGroup.getChildAt(selectedTab)).setChecked(true);
		}
		updateUnreadCount();
	}

	/** The discover tab hears the results of the screens opened on this one (its login: 1100). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to index 1, the discover fragment, whatever its request code; other
		// tabs get none through here.
		fragments.get(1).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A newer main screen may already have replaced current; only the registered instance
		// clears the shared flags.
		if (current == this) {
			current = null;
			isRun = false;
			isRunning = false;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		for (MyOnTouchListener listener : onTouchListeners) {
			listener.dispatchTouchEvent(ev);
		}
		// The listeners' return values are ignored; the event always goes on to normal dispatch.
		return super.dispatchTouchEvent(ev);
	}

	public void registerMyOnTouchListener(MyOnTouchListener listener) {
		onTouchListeners.add(listener);
	}

	/** Shows the number of unread chat messages on the messages tab, nothing when there are none. */
	public static void updateUnreadCount() {
		if (current == null) {
			return;
		}
		int count = 0;
		// Counts by scanning every message of every conversation: 3 unread in one chat and 2 in
		// another gives 5.
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			for (EMMessage message : conversation.getAllMessages()) {
				if (message.isUnread()) {
					count++;
				}
			}
		}
		// Sets views directly, so it belongs on the main thread, where onResume calls it.
		current.unreadView.setText(String.valueOf(count));
		current.unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	/** Called from another thread or screen: the count is shown again on the main thread. */
	public static void refreshUnreadCount() {
		// current is read once into a local, so it cannot turn null between the check and its use.
		final MainActivity activity = current;
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new UnreadCountTask());
	}
}
