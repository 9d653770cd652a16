/*
 * Screen for writing a new comment on an artwork. initView hides the reply list and the
 * single-line field, then points replyText at the larger inputContent box so the inherited input
 * handling works on it. The title-bar send button checks login and text length, then posts the
 * comment. On success, the created comment is stored in the application store under
 * "ExhibitWorkCommentModel" and the activity finishes.
 */
package com.ixlelor.artgoer.business.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.core.util.Logger;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.frame.util.ArtUtils;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Description: 写点评(作品)
 */
public class WriteWorksCommentFm extends CommentDetailFm{
	/**
	 * Image URL from the launching intent's "WorksImgPath" extra. It can be null.
	 */
	private String worksImgPath;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view=super.onCreateView(inflater, container, savedInstanceState);
        initTitleBar();
        worksImgPath=mFragmentActivity.getIntent().getStringExtra("WorksImgPath");
        // The draft key is exhibitId_workId, for example 5_12, and getCommentText's text for that
        // key is put into the input.
        txtKey=new StringBuilder().append(getExhibitId()).append("_").append(getWorkId()).toString();
        replyText.setText(getCommentText());
        initImage();
        return view;
    }
	
	/**
	 * Swaps the inputs. After replyText is repointed, inputContent is set to null so only
	 * replyText refers to the box. The counter starts at 0/300 and the text listener updates it.
	 */
	public void initView() {
		super.initView();
		((View)inputContent.getParent()).setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
		replyText.setVisibility(View.GONE);
		replyText = inputContent;
		inputContent = null;
		limitCount.setText("0/300");
		addTextChangedListener();
		replyText.setSingleLine(false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The input is focused again on every resume.
		replyText.requestFocus();
	}
	
	/**初始化图片**/
	private void initImage(){
		// The thumbnail view is only made visible when a path exists. The image is requested with
		// a 130×130 size query appended, and tapping it opens the full-size image.
		if(worksImgPath!=null){
			worksImg.setVisibility(View.VISIBLE);
		}
		ImageLoader.getInstance().displayImage(new StringBuilder().append(worksImgPath).append("?imageView2/1/w/130/h/130").toString(), worksImg,ArtGoerApplication.getDisplayImageOptions(),null);
        worksImg.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                ArtActivitesManager.toSingleBigImage(mFragmentActivity, worksImgPath);
            }
        });
	}

	@Override
	protected void addComment(String cmt) {
		// The send button stays disabled while the request runs, which blocks duplicate posts, and
		// both outcomes enable it again.
		mTitleBar.getRightTitleButton().setEnabled(false);
		ArtUtils.showMsg(mFragmentActivity, "正在提交点评……");
		System.out.println("输入的内容:"+cmt);
		ArtRequestParams req=new ArtRequestParams();
		String u=req.getAddCommentOfWorks(getExhibitId(), getWorkId(), cmt);
		HttpUtil.getClient().post(u, req, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				mTitleBar.getRightTitleButton().setEnabled(true);
				String str=new String(responseBody);
				Logger.info("点评:" + str);
				Type type = (Type) new TypeToken<Response2<ExhibitWorkCommentModel>>() {}.getType();
                Gson gson = new Gson();
                Response2<ExhibitWorkCommentModel> resp = gson.fromJson(str, type);
                if(resp.isLoginFailure(mFragmentActivity)){
                    return ;
                }
                // Hands the created comment to the next screen through the store, then finishes
                // and shows a message.
                ArtGoerApplication.getInstance().setObject("ExhibitWorkCommentModel",resp.getResult());
                mFragmentActivity.finish();
                ArtUtils.showMsg(mFragmentActivity, "提交完成，自动定位您的点评！");
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errResponse, Throwable throwable) {
				mTitleBar.getRightTitleButton().setEnabled(true);
				ArtUtils.showMsg(mFragmentActivity, "点评失败，请稍后再试！");
			}
		});
	}
	
	
    public  void initTitleBar() {
        mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
        mTitleBar.setTitle("写点评");
        mTitleBar.setBackButton(R.drawable.btn_back, new View.OnClickListener() {
            public void onClick(View v) {
                mFragmentActivity.finish();
            }
        });
        mTitleBar.setRightButton(R.drawable.btn_send, new View.OnClickListener() {
            public void onClick(View v) {
               submintComment();
            }
        });
    }

    /**
     * Returns true only when a request was started. The field is cleared before the text is sent,
     * and an empty entry (textCount below 1) is rejected with a message.
     */
    private boolean submintComment(){
        boolean submintSuccess=false;
        if (!UserInfoModel.getInstance().isLogin()) {
            ArtActivitesManager.toLogin(mFragmentActivity);
        }else{
            if (textCount<1) {
                ArtUtils.showMsg(mFragmentActivity, "点评不能少于1个字");
            }else{
                String str=replyText.getText().toString();
                replyText.setText(null);
                addComment(str);
                submintSuccess=true;
            }
        }
        return submintSuccess;
    }
}
