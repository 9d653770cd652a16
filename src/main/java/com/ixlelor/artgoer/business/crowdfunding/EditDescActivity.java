/*
 * Lets the user edit one piece of text, either the project intro or the reply content, chosen by
 * the desc_type extra. The text is handed back through public static fields rather than an
 * activity result. onCreate reads the type before building the title bar and attaching the emoji
 * filter. onResume fills the field once from the matching static value, and saveDesc stores
 * non-empty text and closes the screen.
 */
package com.ixlelor.artgoer.business.crowdfunding;

import android.os.Bundle;
import android.widget.EditText;

import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.common.EmojiFilter;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 编辑说明:
 * 
 *          intent传参:
 *              desc_type:int 编辑类型（0：项目简介 1：回报内容）
 */
public class EditDescActivity extends BaseArtActivity {
    
    private EditText descEditText ;
    
    /**
     * Shared through the class: SendCrowdfundingActivity shows it on resume, requires it in
     * validateInput, sends it on submit and resets it to empty when destroyed.
     */
    public static String projectIntro = "";
    // 如果需要添加回报,则保存回报内容的变量
    public static String replyContent = "";
    
    //传过来的类型
    private int descType;
    // Whether the saved text has already been put into the field for this screen
    private boolean contentLoaded;
    /**
     * Any desc_type other than these two gives no title, loads nothing on resume, and lets
     * saveDesc finish without storing the text.
     */
    public static int TYPE_INTRO = 0;
    public static int TYPE_REPLY = 1;

    /**
     * Only length 0 is rejected, so a single space is accepted and stored. Otherwise the text goes
     * into the static field for the current type and the screen closes.
     */
    final void saveDesc(){
        String text = descEditText.getText().toString();
        if(text.length() == 0){
            ToastUtil.showToast(getApplicationContext(), "请输入内容");
        }else{
            if (descType == TYPE_INTRO) {
                projectIntro = text;
            }else if(descType == TYPE_REPLY){
                replyContent = text;
            }
            finish();
        }
    }
    
    private void initEditText(){
        descEditText = (EditText)findViewById(R.id.work_desc);
    	final EmojiFilter.TextChangedListener textChangedListener = new EmojiFilter.TextChangedListener(this);
    	textChangedListener.attachTo(descEditText);
    
    }
    
    public void initTitlebar(){
        BaseTitlebar titlebar = (BaseTitlebar)findViewById(R.id.title_bar);
        if(descType == TYPE_INTRO){            
            titlebar.setTitle("项目简介");
        }else if(descType == TYPE_REPLY){           
            titlebar.setTitle("回报内容");
        }
        titlebar.setLeftButton(R.drawable.btn_back, new EditDescBackListener(this));
        titlebar.setRightButton("确定", new EditDescConfirmListener(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_works_desc);
        
        // A missing extra falls back to TYPE_INTRO.
        descType = getIntent().getIntExtra("desc_type", TYPE_INTRO);
        // When the activity is recreated from saved state, the field is not refilled from the
        // static value, so text restored into the view is kept.
        contentLoaded = savedInstanceState != null;
        // descType must already be set here, because initTitlebar picks the title from it.
        initTitlebar();
        initEditText();
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on the first resume so previously saved text reappears; an empty or null value
        // leaves the field untouched rather than clearing typing in progress.
        String content = "";
        if(descType==TYPE_INTRO){
            content = projectIntro;
        }else if(descType == TYPE_REPLY){
            content = replyContent;
        }
        
        if (!contentLoaded && content!=null&&content.length()!= 0) {
            descEditText.setText(content);
        }
        // Later resumes, such as coming back from another screen, skip the load so edits made
        // since then are not overwritten.
        contentLoaded = true;
    }
    
    
}
