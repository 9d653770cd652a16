/*
 * Sign-up form for a topic's activity. onCreate takes the topic from the params extra, then builds
 * the title bar, finds the views and fills them through showTopic. This order matters because
 * showTopic writes to views that initViews finds. validateAndSubmit checks the name and phone and
 * hands all four inputs to submitEnlist, which posts them with the topic's name and activityId.
 */
package com.ixlelor.artgoer.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.common.BaseArtActivity;
import com.ixlelor.artgoer.common.BaseTitlebar;
import com.ixlelor.artgoer.core.net.ApiRequestParams;
import com.ixlelor.artgoer.core.net.HttpHelper;
import com.ixlelor.artgoer.data.TopicVoModel;
import com.ixlelor.artgoer.data.UserInfoModel;
import com.ixlelor.frame.util.ToastUtil;

/**
 * 报名活动页面
 *
 */
public class EnlistActivity extends BaseArtActivity {

    /** The older navigator's name for the topic extra. */
    public static class Params extends TopicParams {
        private static final long serialVersionUID = 1L;
    }

    private TextView titleText;
    private ImageView imageView;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private EditText remarksEdit;

    /**
     * Set once in onCreate from the serialized params; both showTopic and submitEnlist read it.
     */
    private TopicVoModel topic;

    private void submitEnlist(String name, String phone, String address, String remarks) {
        ApiRequestParams params = new ApiRequestParams();
        params.put("name", name);
        params.put("mobile", phone);
        params.put("address", address);
        params.put("activityName", topic.topicName);
        // Besides the form fields, the request carries the topic's name and activityId, so the
        // sign-up is tied to that activity.
        params.put("activityId", topic.activityId);
        params.put("remark", remarks);

        String apiUrl = params.getMarketingEnterUrl();

        EnlistResponseHandler handler = new EnlistResponseHandler(this);
        HttpHelper.getClient().post(apiUrl, params, handler);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title);
        imageView = (ImageView) findViewById(R.id.huodong_image);
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
        addressEdit = (EditText) findViewById(R.id.address);
        remarksEdit = (EditText) findViewById(R.id.remarks);
    }

    private void showTopic() {
        // A fixed query suffix is appended to topicPic before the image loader fetches it.
        ImageLoader.getInstance().displayImage(topic.topicPic + "?imageView2/1/w/170/h/170", imageView, ArtGoerApplication
                .getRgbDisplayOptions(), null);
        titleText.setText(topic.topicName);

        UserInfoModel userInfo = UserInfoModel.getInstance();
        nameEdit.setText(userInfo.getUserName());
        // The name comes from the logged-in profile and is locked, so the name check in
        // validateAndSubmit fails only when the profile name is blank.
        nameEdit.setFocusable(false);
        nameEdit.setEnabled(false);
        // The phone is prefilled from the profile but stays editable.
        phoneEdit.setText(userInfo.getMobileNo());
    }

    final void validateAndSubmit() {
        String name = nameEdit.getText().toString().trim();
        if (name.length() < 1) {
            ToastUtil.show(this, "请输入有效的姓名");
            return;
        }

        String phone = phoneEdit.getText().toString().trim();
        // Only the length is checked after trimming: any 11 characters pass, while 10 or 12 fail
        // and focus returns to the phone field.
        if (phone.length() != 11) {
            ToastUtil.show(this, "请输入有效的手机号");
            phoneEdit.requestFocus();
            return;
        }

        // Address and remarks are optional and are sent untrimmed, possibly empty.
        String address = addressEdit.getText().toString();
        String remarks = remarksEdit.getText().toString();

        submitEnlist(name, phone, address, remarks);
    }

    public void initTitleBar() {
        titleBar = (BaseTitlebar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.enlist);
        titleBar.setLeftButton(R.drawable.btn_back, new EnlistBackListener(this));
        titleBar.setRightButton(R.drawable.btn_send, new EnlistSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopicParams params = (TopicParams) getIntent().getSerializableExtra("params");
        topic = params.model;
        setContentView(R.layout.act_enlist);

        initTitleBar();
        initViews();
        showTopic();
    }
}
