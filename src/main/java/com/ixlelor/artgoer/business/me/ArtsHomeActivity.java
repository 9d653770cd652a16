/*
 * Shows an artist page made of three parts. A header is filled in from an artist-info request. A
 * sticky container holds a tab strip and a ViewPager with works, intro, status and exhibition
 * fragments. The title bar is restyled as the page scrolls. All four fragments report progress to
 * one shared ArtsHomeScrollListener. updateStickyPosition and updateTitleAlpha react to a scroll
 * offset. initTitlebar fills the static headerHeight and initViews fills stickyHeight and
 * stickyChildHeight, and updateTitleAlpha uses these values. The artist id comes from the artsId
 * intent extra, with 0 as the default, and goes to the fragments and to the info request.
 */
package com.ixlelor.artgoer.business.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.umeng.socialize.sso.UMSsoHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.TabPagerAdapter;
import com.ixlelor.artgoer.business.viewhelper.ArtistHeadItemHelper;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.PagerSlidingTabStrip;
import com.ixlelor.artgoer.common.OnPageSelectedListener;
import com.ixlelor.artgoer.core.intf.ProgressListener;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.core.util.ColorUtils;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ArtistVoModel;
import com.ixlelor.artgoer.ui.popwindow.ShareDialog;
import com.ixlelor.frame.util.ShareHelper;

/**
 * 艺术家页面
 */
public class ArtsHomeActivity extends BaseArtActivity {
	
	//~ 艺术家的粘性视图（头部）的高度
	public static int headerHeight;
	//~ 滚动部分scrollView的高度
	public static int stickyHeight;
	//~ 滚动父容器的第一个孩子，高度
	public static int stickyChildHeight;
	//~ 艺术家主页滚动位置
	int scrollY = 0;
	/**
	 * refreshHeader binds whatever this holds, so it has to be set before refreshHeader is called.
	 */
	ArtistVoModel artist;
	private ArtistHeadItemHelper headHelper;
	BaseStickyListFragment worksFragment,statusFragment,previewFragment;
	ArtistIntroFragment introFragment;
	private PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	//~ 艺术家滚动Y轴坐标
	private int lastScrollY = 0;
	//~ 艺术家tab的分享框
	private ShareDialog sharePopup;
	//~ viewpager的监听器
	private OnPageSelectedListener pagerListener;
	//~ tab viewpager容器view
	private LinearLayout stickyView;
	//~ 艺术家页面滚动监听
	private ProgressListener pageCallback;
	
	//~ 根据ScrollView滚动的距离，设置StickyView在坐标系中实际的位置
	@SuppressLint("NewApi") 
	void updateStickyPosition(int scrollY){
		// Integer.MIN_VALUE is treated as no position, and a repeated offset is skipped, so
		// duplicate reports cause no translation or title work. Otherwise the sticky container is
		// shifted by exactly the reported offset.
		if(scrollY != Integer.MIN_VALUE && scrollY != lastScrollY){
			lastScrollY = scrollY;
			stickyView.setTranslationY(scrollY);
			updateTitleAlpha(scrollY);
		}
	}
	
	private int getArtsId(){
		return getIntent().getIntExtra("artsId", 0);
	}
	
	//~ 刷新标题
	private void updateTitleAlpha(int scrollY){
		// A positive scrollY fades the whole title bar over 400 * 0.1 = 40 pixels. For example,
		// scrollY 10 gives alpha 1 - 10/40 = 0.75, and 40 or more gives 0.
		float alpha = 0;
		//~ 向下拉动时标题栏渐隐的距离
		float startScrollValue = 400 * 0.1f;
		Logger.verbose("高度:"+scrollY);
		if(scrollY > 0){
			alpha = 1.0f - scrollY * 1.0f / startScrollValue;
			if(alpha < 0){
				alpha = 0;
			}
			titleBar.setAlpha(alpha);
		}else{
			//~ 滚动到一半时，透明度变化，然后status透明度变化，最后背景色透明度变化
			alpha = Math.abs(scrollY) * 1.0f / (stickyChildHeight - headerHeight );
			if(alpha < 0){
				alpha = 0;
			}
			if(alpha > 1){
				alpha = 1;
			}
			// Once fully scrolled, the title is opaque, the plain share and back icons are used,
			// and the bar is solid white.
			if(alpha >= 1){
				titleBar.getTitle().setAlpha(1f);
				titleBar.getRightTitleButton().setImageResource(R.drawable.btn_share);
				titleBar.getBackButton().setImageResource(R.drawable.btn_back);
				titleBar.setBackgroundColor(getResources().getColor(R.color.white));
			}else{
				if(stickyChildHeight - headerHeight/2 + scrollY < 0){ 
					titleBar.getRightTitleButton().setImageResource(R.drawable.btn_share);
					titleBar.getBackButton().setImageResource(R.drawable.btn_back);
					titleBar.getTitle().setAlpha(alpha);
				}else{
					titleBar.getRightTitleButton().setImageResource(R.drawable.btn_share_circle);
					titleBar.getBackButton().setImageResource(R.drawable.btn_back_bg);
					titleBar.getTitle().setAlpha(0f);
				}
				
				// Below full opacity, the bar background is a blend between transparent and white
				// weighted by alpha.
				titleBar.setBackgroundColor(ColorUtils.blendColorResources(this, alpha, R.color.transparent, R.color.white));
			}
		}
	}
	
	//~ 加载艺术家的页面顶端信息
	private void loadArtistInfo(){
		ApiRequestParams params = new ApiRequestParams();
		String url = params.getArtistInfoUrl(getArtsId());
		Logger.debug("艺术家信息：" + url+ "?"+ params.toString());
		// The GET reply goes to ArtistInfoResponseHandler.
		HttpHelper.get(url, params, new ArtistInfoResponseHandler(this));
	}
	
	//初始化标题栏
	private void initTitlebar(){
		titleBar = (BaseTitlebar)findViewById(R.id.title_bar);
		titleBar.setBackgroundResource(R.color.transparent);
		titleBar.setLeftButton(R.drawable.btn_back_bg, new ArtsHomeBackListener(this));
		titleBar.setRightButton(R.drawable.btn_share_circle, new ArtsHomeShareListener(this));
		// Measuring with 0 specs, which means unspecified mode, gives the bar's natural height
		// before layout has run, and that height becomes headerHeight.
		titleBar.measure(0, 0);
		headerHeight = titleBar.getMeasuredHeight();
	}
	
	/**
	 * 刷新艺术家头部信息
	 */
	final void refreshHeader(){
		headHelper.bind(artist);
	}
	
	//初始化视图容器
	private void initViews(){
		//头部基本信息视图容器
		headHelper = new ArtistHeadItemHelper(this);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		stickyView = (LinearLayout) findViewById(R.id.sticky_view);
		// Measured the same way, so the sticky heights are known at creation time.
		// stickyChildHeight is the height of the first child, which the title transition uses as
		// its scroll distance.
		stickyView.measure(0, 0);
		stickyHeight = stickyView.getMeasuredHeight();
		stickyChildHeight = stickyView.getChildAt(0).getMeasuredHeight();
		
		tabStrip.setSelectedTextColorResource(R.color.black);
		tabStrip.setTextColorResource(R.color.tv_949494_gray);
		
		pageCallback = new ArtsHomeScrollListener(this);
		pagerListener = new ArtsHomePageChangeListener(this);
		
		worksFragment = new ArtistWorkFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("artistId", getArtsId());
		worksFragment.setArguments(bundle);
		introFragment = new ArtistIntroFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putInt("artistId", getArtsId());
		introFragment.setArguments(bundle);
		statusFragment = new ArtistTopicFragment();
		Bundle bundle3 = new Bundle();
		bundle3.putInt("artistId", getArtsId());
		statusFragment.setArguments(bundle3);
		previewFragment = new ArtistExhibitionFragment();
		Bundle bundle4 = new Bundle();
		bundle4.putInt("artistId", getArtsId());
		previewFragment.setArguments(bundle4);
		// All four fragments share one progress listener, so scrolling on any tab drives the same
		// header and title logic.
		worksFragment.setProgressListener(pageCallback);
		introFragment.setProgressListener(pageCallback);
		statusFragment.setProgressListener(pageCallback);
		previewFragment.setProgressListener(pageCallback);
		
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		pagerAdapter.addFragment(worksFragment, "作品");
		pagerAdapter.addFragment(introFragment, "简介");
		pagerAdapter.addFragment(statusFragment, "状态");
		pagerAdapter.addFragment(previewFragment, "展览");
		
		// A limit of 4 is more than the three pages beside the current one, so no fragment is ever
		// destroyed while swiping between tabs.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setAdapter(pagerAdapter);
		
		tabStrip.setViewPagerStateListener(pagerListener);
		tabStrip.setViewPager(viewPager);
	}
	
	/**
	 * Creates a new ShareDialog on each call, anchors it to the title bar's right text button, and
	 * has ArtsHomeTitleListener receive its share callback.
	 */
	public void showShareDialog(String photo,String weburl,String content,String docId){
		sharePopup = ShareDialog.create(this);
		sharePopup.setImageUrl(photo);
		sharePopup.setUrl(weburl);
		sharePopup.setContent(content);
		sharePopup.setDocId(docId);
		sharePopup.setShareCallback(new ArtsHomeTitleListener(this));
		sharePopup.show(titleBar.getRightTextButton());
	}
	
	//~ 分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes social-login results for known request codes on to the share library's SSO
        // handler.
        UMSsoHandler ssoHandler = ShareHelper.shareService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_arts_home);
		initTitlebar();
		initViews();
		loadArtistInfo();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ArtGoerApplication.changePlayMode(1);
	}
}
