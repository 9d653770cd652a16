/*
 * Moves the return flow forward: it records the id of the selected goods, then either shows a
 * toast when none is chosen or opens the return reason screen with the selected row's quantity
 * text and closes this screen.
 */
package com.ixlelor.artgoer.business.store;

import android.view.View;
import android.widget.Toast;

import com.ixlelor.artgoer.navigation.ActivityNavigator;

class NextClickListener implements View.OnClickListener {
  final SalesReturnActivity activity;

  NextClickListener(final SalesReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // 迭代商品列表
    for (int i =0 ; i < activity.goodsList.size() ; i++ )  {
      // 找出选中的商品
      if (activity.goodsList.get(i).isSelect) {
        // 记录选中的数据
        activity.selectedIndex = activity.goodsList.get(i).id;
      }
    }
    // 如果没选择
    if (activity.selectedIndex < 0) {
      // 提示用户
      Toast.makeText(activity, "请选择退货商品", Toast.LENGTH_SHORT).show();

    } else {
      // 打开退货原因页面
      ActivityNavigator.openReasonReturn(activity, activity.selectedHolder.goodsNumView.getText().toString(),activity.selectedIndex);
      // 关闭页面
      activity.finish();
    }
  }
}
