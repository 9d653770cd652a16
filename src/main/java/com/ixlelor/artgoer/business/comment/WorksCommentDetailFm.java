/*
 * Shows one comment on an artwork together with all its replies, and lets the user reply to it,
 * edit or delete their own replies or comment, or report someone else's comment. onCreateView
 * takes the shared models out of the application object store and starts an HTTP GET. On success,
 * the loaded comment goes into nModel and becomes the only item in the list adapter. After that,
 * each reply added or deleted changes nModel.replies in place and is copied into preModel (the
 * last three replies and the total) and into mTrendVoModel (the reply count). Edits return through
 * onActivityResult with request code 7, and onDestroy broadcasts the final counts.
 */
package com.ixlelor.artgoer.business.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.adapter.CommentAdapter;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ArtRequestParams;
import com.ixlelor.artgoer.core.net.HttpUtil;
import com.ixlelor.artgoer.data.ExhibitCommentReplyVoModel;
import com.ixlelor.artgoer.data.ExhibitWorkCommentModel;
import com.ixlelor.artgoer.data.Response2;
import com.ixlelor.artgoer.data.Response4;
import com.ixlelor.artgoer.data.TrendVoModel;
import com.ixlelor.artgoer.data.UserCommentVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.artgoer.managers.ArtActivitesManager;
import com.ixlelor.artgoer.managers.ArtFragmentsManager;
import com.ixlelor.artgoer.ui.activity.EditCommentActivity;
import com.ixlelor.artgoer.ui.bean.CommentBean;
import com.ixlelor.artgoer.ui.popwindow.PopMenu;
import com.ixlelor.frame.util.ArtUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Description: 作品点评详情
 */
public class WorksCommentDetailFm extends CommentDetailFm {
    /**
     * The comment loaded by loadWorkCommentDetail. It stays null until that request succeeds, so
     * the click handlers and refresh paths that dereference it rely on the detail having arrived
     * first.
     */
    public ExhibitWorkCommentModel nModel;
    //作品(大图)传递过来的对象
    private ExhibitWorkCommentModel preModel;
    /**
     * The trend item taken from the application store. Only the reply count of its comment is
     * changed, by updatePreTrendView.
     */
    private TrendVoModel mTrendVoModel;
    private CommentAdapter mAdapter;
    /**
     * Backing list of the adapter. After a load it holds exactly one element, nModel, and the
     * adapter renders its replies.
     */
    private List<Object> mlist;
    /**
     * Read once in onCreateView and then cleared from the store. closePage hands it back under
     * "deleteObject" when the comment is deleted.
     */
    public Object prefixModel;//展览作品有传递个人的，有传递动态的

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        initTitleBar();
        // Reads the shared models first, so that later reply changes and edits can be written onto
        // preModel and mTrendVoModel directly. prefixModel is removed from the store right after
        // it is read, so the next screen that reads the key does not pick up this one's value.
        preModel = (ExhibitWorkCommentModel) ArtGoerApplication.getInstance().getObject("ExhibitWorkCommentModel");
        mTrendVoModel= (TrendVoModel)  ArtGoerApplication.getInstance().getObject("TrendVoModel");
        prefixModel = ArtGoerApplication.getInstance().getObject("prefixModel");
        ArtGoerApplication.getInstance().setObject("prefixModel",null);
        showLoading();
        loadWorkCommentDetail();
        return view;
    }


    /**
     * Builds the draft key as exhibitId_workId_commentId_replyUserId, for example 5_12_40_7, and
     * loads into the input whatever getCommentText returns for that key. This gives each reply
     * target its own draft slot.
     */
    public void updateReplyText(){
        StringBuilder sb=new StringBuilder();
        sb.append(getExhibitId()).append("_");
        sb.append(getWorkId()).append("_");
        sb.append(nModel.id).append("_").append(getUserIdByReply());
        txtKey=sb.toString();
        replyText.setText(getCommentText());
    }

    /**
     * Lets the reply input grow to five lines, shows the send button's container, and then wires
     * up the list adapter.
     */
    public void initView() {
        super.initView();
        replyText.setSingleLine(false);
        replyText.setMaxLines(5);
        ((View) btnSend.getParent()).setVisibility(View.VISIBLE);
        initAdapter();
    }

    /**设置回复的hint
     * @param s*/
    private void setReplyHint(String s){
        // Produces a hint such as "回复 Anna:". When s is null, the comment author's name is used,
        // which is what the comment-click path passes.
        StringBuilder sb=new StringBuilder("回复 ");
        sb.append(s==null? nModel.userName : s).append(":");
        replyText.setHint(sb);
    }

    private void initAdapter() {
        mAdapter = new CommentAdapter(this);
        mlist = new ArrayList<Object>();
        mAdapter.setData(mlist);
        mAdapter.setReplyItemMaxCount(-1);
        mAdapter.setShowInfoIcon(false);//不显示点赞数量和更多点赞列表
        //点回复内容
        mAdapter.setOnReplyItemClickListener(new CommentAdapter.OnReplyItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object parentObject) {
                // The parent object is the comment item, and position indexes into its replies
                // list.
                ExhibitWorkCommentModel cm = (ExhibitWorkCommentModel) parentObject;
                ExhibitCommentReplyVoModel model = cm.replies.get(position);
                // A tap on the user's own reply opens the edit/delete menu. A tap on anyone else's
                // reply targets that replier, falling back to the comment author when replyUserId
                // is 0.
                if (UserInfoModel.getInstance().getId() ==model.replyUserId) {
                    new ClickReplyText(new String[]{"编辑", "删除"}, model).onClick(v, "");
                } else {
                	onClickReplyConetnt(model.replyUserId==0?nModel.userId:model.replyUserId, model.replyUserName);
                }
            }
        });
        // A tap on the comment body targets the comment author, with the default hint.
        mAdapter.setOnClickCommentListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
            	onClickReplyConetnt(nModel.userId, null);
            }
        });
        mListView.setAdapter(mAdapter);
    }
    
    /**
     * Puts the target id into the hosting activity's intent before updateReplyText rebuilds the
     * draft key. It then focuses the input and sets the hint.
     */
    private void onClickReplyConetnt(int replyUserId, String replyUserName) {
        mFragmentActivity.getIntent().putExtra("reply_userId",replyUserId);
        replyText.requestFocus();
        updateReplyText();
        setReplyHint(replyUserName);
    }
    
    /**删除回复**/
    protected void delReply(final ExhibitCommentReplyVoModel model,View widget) {
        // Posts the delete request to a URL built from the exhibit, comment and work ids and the
        // reply's commentId. If the server does not report a login failure, the reply is then
        // removed locally through refreshView with -1.
        ArtRequestParams req = new ArtRequestParams();
        String url = req.getWorksDelReplyUrl(getExhibitId(), getCommentId(), getWorkId(), model.commentId);
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String str = new String(responseBody);
                Type type = (Type) new TypeToken<Response2<?>>() {
                }.getType();
                Gson gson = new Gson();
                Response2<?> resp = gson.fromJson(str, type);
                if(resp.isLoginFailure(mFragmentActivity)){
                    return ;
                }
                // Removal uses List.remove(Object), so it needs the same reply instance that the
                // adapter took from nModel.replies.
                refreshView(model,-1);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errResponse, Throwable throwable) {
                ArtUtils.showMsg(mFragmentActivity, "作品回复删除失败");
            }
        };
        HttpUtil.getClient().post(url, req, handler);
    }
    
    /**
     * 回复成功后
     * @param _model
     * 			刷新列表
     * @param num
     * 			1:回复评论；-1:删除回复
     */
    private void refreshView(ExhibitCommentReplyVoModel _model,int num){
        // The input is cleared in every case. A null model, for instance a reply response without
        // a result, changes nothing else.
        replyText.setText(null);
        if (_model!=null) {
            if (nModel.replies==null) {
                nModel.replies=new ArrayList<ExhibitCommentReplyVoModel>();
            }
            if(num > 0){
            	nModel.replies.add(_model);
            }else{
            	nModel.replies.remove(_model);
            }
            // The count moves by num. For example, 4 replies after one deletion gives 4 + (-1) =
            // 3.
            nModel.replyNum = nModel.replyNum + num;
            mAdapter.notifyDataSetChanged();//刷新ListView
            // Copies the change to the caller's image-detail model and to the trend item, so those
            // screens show the new counts.
            updatePreView(nModel.replies, num);
            updatePreTrendView(num);
        	if (prefixModel != null && prefixModel instanceof UserCommentVoModel) {
        		updatePersonalCommentView((UserCommentVoModel) prefixModel);
        	}            
        }
    }
    
	/**
	 * Resets replyNum to the real list size before broadcasting, so listeners get a count that
	 * matches the list even if it drifted. Nothing is sent if the detail never loaded.
	 */
	private void sendCommentChanged() {
		if(nModel != null) {
			nModel.replyNum = nModel.replies == null ? 0 : nModel.replies.size();
			CommentBean commentBean = new CommentBean();
			commentBean.setValues(nModel.id, nModel.commentTxt, nModel.praise, nModel.replyNum, nModel.goodTimes);
			Intent commentIntent = new Intent("com.ixlelor.work.comment.changed");
			commentIntent.putExtra("broadcast_data", commentBean);
			sendArtBroadcast(commentIntent);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs when the fragment is destroyed, so the comment-changed broadcast carries the final
		// state after all edits on this screen.
		sendCommentChanged();
	}

	/*
	 * 更新展览图片详情中的评论数据
	 */
	private void updatePreView(List<ExhibitCommentReplyVoModel> replies, int num) {
		// Keeps only the last three replies and the full total. For example, len 5 gives
		// subList(2, 5), which holds items 2, 3 and 4, with replyNum 5. The sublist is a view onto
		// nModel.replies.
		if(preModel != null && replies != null) {
			int len = replies.size();
			if(len > 3) {
				preModel.replies = replies.subList(len - 3, len);
			} else {
				preModel.replies = replies;
			}
			preModel.replyNum = len;
		}
	}
	
	/*
	 * 更新发现页-动态页中的评论数据
	 */
	private void updatePreTrendView(int num) {
		// Changes replyTimes only when both the trend item and its comment exist. A reply adds 1
		// and a deletion subtracts 1.
		if(mTrendVoModel != null) {
			if(mTrendVoModel.comment != null) {
				mTrendVoModel.comment.replyTimes += num;
			}
		}
	}
    
    private void updatePersonalCommentView(UserCommentVoModel userCommentVoModel) {
    	//TODO 个人详情页中的评论界面列表也需要改变
	}

	@Override
	protected void addComment(String cmt) {
		ArtUtils.showMsg(mFragmentActivity, "正在提交……");
		ArtRequestParams req=new ArtRequestParams();
		String u= req.getAddWorksCommentOfReply(getExhibitId(),getWorkId(),getCommentId());
		req.put("parentId", getUserIdByReply());
		req.put("replyText",cmt);
		HttpUtil.getClient().post(u, req, new AsyncHttpResponseHandler() {
			@Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String str=new String(responseBody);
                System.out.println("回复结果，str="+str);
                Type type = (Type) new TypeToken<Response2<ExhibitCommentReplyVoModel>>() {}.getType();
                Gson gson = new Gson();
                Response2<ExhibitCommentReplyVoModel> resp = gson.fromJson(str, type);
                ArtUtils.showMsg(mFragmentActivity, "回复成功");
                // A login failure skips the local refresh, so the reply list only grows when the
                // server answered normally.
                if(!resp.isLoginFailure(mFragmentActivity)){
                    refreshView(resp.getResult(),1);
                }
                InputMethodManager imm = (InputMethodManager) mFragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			
			@Override
            public void onFailure(int statusCode, Header[] headers, byte[] errResponse, Throwable throwable) {
				ArtUtils.showMsg(mFragmentActivity, "点评失败");
			}
		});
	}
    /**重新设置回复信息*/
    private void updateListView() {
        // Sets the hint from getReplyUserName, makes nModel the single list item, and shows the
        // reply count as the title, for example "3条回复", or "0条回复" when replies is null. Finally it
        // restores the draft for the current target.
        String name=getReplyUserName();
        setReplyHint(name);
        mlist.clear();
        mlist.add(nModel);
        mAdapter.notifyDataSetChanged();
        if (nModel.replies==null) {
            mTitleBar.setTitle("0条回复");
        }else {
            mTitleBar.setTitle(nModel.replies.size()+"条回复");
        }
        updateReplyText();
    }

    /**
     * The back button finishes the activity. The right "more" button starts hidden and is only
     * shown once the detail has loaded, because its handlers use nModel.
     */
    public void initTitleBar() {
        mTitleBar = (BaseTitlebar) view.findViewById(R.id.title_bar);
        mTitleBar.setTitle("作品点评");
        mTitleBar.setBackButton(R.drawable.btn_back, new View.OnClickListener() {
            public void onClick(View v) {
                mFragmentActivity.finish();
            }
        });
        mTitleBar.setRightButton(R.drawable.more_menu, new View.OnClickListener() {
            PopMenu mPopMenu;
            public void onClick(View v) {
                // Users who are not logged in are sent to the login screen. The comment's author
                // gets edit and delete; anyone else gets report.
                if (!UserInfoModel.getInstance().isLogin()) {
                    ArtActivitesManager.toLogin(mFragmentActivity);
                } else {
                	if (UserInfoModel.getInstance().getId() == nModel.userId) {
                		// The menu is built on the first tap and reused after that, while its item
                		// listener is set again on every tap.
                		if (mPopMenu == null) {
                            mPopMenu = new PopMenu(mFragmentActivity);
                            mPopMenu.addItem("编辑");
                            mPopMenu.addItem("删除");
                        }
                		 mPopMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                			 public void onItemClick(
                					 AdapterView<?> parent, View view, int position, long id) {
                				 // Item 0 opens the editor, and any other position deletes the
                				 // comment.
                				 if (position == 0) {
                					 toEditComment();
                				 } else{
                					 delComment();
                				 }
                				 mPopMenu.dismiss();
                			 }
                		 });
                	} else {
                		if (mPopMenu == null) {
                            mPopMenu = new PopMenu(mFragmentActivity);
                            mPopMenu.addItem("举报");
                        }
                		 mPopMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                			 public void onItemClick(AdapterView<?> parent,
                					 View view, int position, long id) {
                				 mPopMenu.dismiss();
                				 ArtActivitesManager.toReport(mFragmentActivity, nModel.userId, nModel.id);
                			 }
                		 });
                	} 
                    mPopMenu.showAtLocation(view);
                }
            }
        });
        mTitleBar.getRightTitleButton().setVisibility(View.GONE);
    }
    
    /**
     * editType 0 with replyId 0 means the whole comment is being edited. Request code 7 is the one
     * onActivityResult checks for.
     */
    private void toEditComment() {
		EditCommentActivity.Params editParams = new EditCommentActivity.Params();
		editParams.commentId = nModel.id;
		editParams.editText = nModel.commentTxt;
		editParams.editType = 0;//TODO:写死的
		editParams.exhibitId = getExhibitId();
		editParams.worksId = getWorkId();
		editParams.replyId = 0;
		
		ArtFragmentsManager.toEditComment(this, editParams, 7);
	}
    
	/**
	 * Success closes the page without parsing the response body.
	 */
	private void delComment() {
		ArtRequestParams rep = new ArtRequestParams();
		String url = rep.getDelComment(getExhibitId(), nModel.workId, nModel.id);
		HttpUtil.getClient().post(url, rep, new AsyncHttpResponseHandler() {
			@Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				closePage();
				ArtUtils.showMsg(mFragmentActivity, "删除成功");
			}
			
			@Override
            public void onFailure(int statusCode, Header[] headers, byte[] errResponse, Throwable throwable) {
				ArtUtils.showMsg(mFragmentActivity, "删除失败，请稍候再试");
			}
		});
	}
	
	/**
	 * Publishes prefixModel under "deleteObject" and sets result code 6, then finishes, so the
	 * calling screen can see what was deleted.
	 */
	private void closePage() {
		ArtGoerApplication.getInstance().setObject("deleteObject", prefixModel);
		mFragmentActivity.setResult(6);
		mFragmentActivity.finish();
	}

    /**加载作品点评详情**/
    private void loadWorkCommentDetail() {
        // The GET response is parsed with fastjson into Response4, and nModel is assigned before
        // the login check. The loading indicator is hidden on both outcomes, but the "more" button
        // is only shown on the success path.
        ArtRequestParams req = new ArtRequestParams();
        String u = req.getWorksCommentDetail(getExhibitId(), getWorkId(), getCommentId());
        System.out.println("点评详情："+u);
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                hideLoading();
                String str = new String(responseBody);
                System.out.println("评论数据详情:"+str);
                Response4<ExhibitWorkCommentModel> resp = JSON.parseObject(str,new TypeReference<Response4<ExhibitWorkCommentModel>>() {});
                nModel=resp.getData();
                if(resp.isLoginFailure(mFragmentActivity)){
                    return ;
                }
                mTitleBar.getRightTitleButton().setVisibility(View.VISIBLE);
                updateListView();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers,  byte[] errResponse, Throwable throwable) {
                hideLoading();
                ArtUtils.showMsg(mFragmentActivity, "作品点评详情获取失败，code:" + statusCode);
            }
        };
        HttpUtil.get(u, req, handler);
    }
    
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only handles results from toEditComment's request code 7. editType 0 copies the new text
		// to the comment and to preModel. editType 1 updates the inherited
		// mExhibitCommentReplyVoModel and any reply in preModel with the same commentId.
		if(requestCode == 7 && resultCode == Activity.RESULT_OK) {
			EditCommentActivity.Params mParams = (EditCommentActivity.Params) data.getSerializableExtra("ActivityParams");
			if (mParams.editType == 0) {
        		nModel.commentTxt = mParams.editText;
				if(preModel != null) {
					preModel.commentTxt = mParams.editText;
				}
        	} else if (mParams.editType == 1) {
                mExhibitCommentReplyVoModel.replyText = mParams.editText;
                if(preModel != null && preModel.replies != null) {
    				for(ExhibitCommentReplyVoModel modelVo : preModel.replies) {
    					if(mExhibitCommentReplyVoModel.commentId == modelVo.commentId) {
    						modelVo.replyText = mParams.editText;
    					}
    				}
                }
        	}
        	mAdapter.notifyDataSetChanged();
		}
	}
}
