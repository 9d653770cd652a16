/*
 * Callbacks a drawer layout fires when it opens, while it slides, and when it closes.
 */
package com.ixlelor.artgoer.common;

public interface DragLayoutListener {  
    public void onOpen();  //抽屉打开以后  
    public void onSlide(float slideOffset);  //抽屉打开过程中的偏移量
    public void onClose();  //抽屉关闭以后  
}
