package com.ixlelor.artgoer.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixlelor.artgoer.ArtConf;
import com.ixlelor.artgoer.ArtGoerApplication;
import com.ixlelor.artgoer.R;
import com.ixlelor.artgoer.data.User;

public class UserUtils {

    /**
     * get the contact user, or a new one, with its nick set to the username
     *
     * @param username
     */
    public static User getUserInfo(String username) {
        // Throws if the contact list is null; a missing username yields a fresh User.
        User user = (User) ArtGoerApplication.getInstance().getContactList().get(username);
        if (user == null) {
            user = new User(username);
        }

        // Always true at this point; the nick is overwritten with the username even for a known
        // contact.
        if (user != null) {
            user.setNick(username);
        }
        return user;
    }


    /**
     * set user avatar
     *
     * @param userPic
     */
    public static void setUserAvatar(Context context, String userPic, ImageView imageView) {
        // Any loading exception is swallowed, leaving the image view unchanged.
        try {
            if (userPic != null && !userPic.equals("")) {
                Picasso.with(context).load(userPic).placeholder(R.drawable.default_bg).into(imageView);

            } else {
                Picasso.with(context).load(R.drawable.default_bg).into(imageView);
            }
        } catch (Exception e) {

        }

    }


    /**
     * local saved current login user  whether attention user  who in one page
     *
     * @param userState
     * @param userId
     */
    public static void setUserAttention(int userState, int userId) {
        // userState 1 adds userId once, userState 0 removes every copy, and other values change
        // nothing.
        boolean isContant = false;
        // Walking backwards keeps indexes valid while removing.
        for (int i = ArtConf.attentUserId.size() - 1; i >= 0; i--) {
            int tempUserId = ArtConf.attentUserId.get(i);
            if (tempUserId == userId) {
                isContant = true;
                if (userState == 0) {
                    ArtConf.attentUserId.remove(i);  //remove if already is userId in list
                }
            }
        }
        if (userState == 1 && !isContant) { //add userId in list
            ArtConf.attentUserId.add(userId);
        }

    }


}
