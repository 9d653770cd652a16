/*
 * Serializable comment state with id, text, praise flag and reply and praise counts, filled in one
 * call by setValues and printed as text by toString.
 */
package com.ixlelor.artgoer.data;

public class CommentBean extends BaseBean {
    
    /**
     *  每个接口里面都有，且相同
     */
    private static final long serialVersionUID = 1L;

    public Integer commentId;
    public String commentTxt;
    
    public Boolean praise;  //是否已赞
    public Integer replyCount;  //回复数量
    public Integer pariseCount; //点赞数量
    
    
    /**
     * Overwrites all five fields at once; null arguments are stored as given, since every field is
     * a boxed type.
     */
    public void setValues(Integer commentId,String commentTxt,
            Boolean praise,Integer replyCount,Integer pariseCount){
        this.commentId = commentId;
        this.commentTxt = commentTxt;
        this.praise = praise;
        this.replyCount = replyCount;
        this.pariseCount = pariseCount;
    }
    
    @Override
    public String toString() {
        // Fields print in a fixed order unlike their declaration, each as "name: value; " with a
        // trailing separator, e.g. commentId 5 and praise true give "commentId: 5; praise: true;
        // ..."; null fields print as null.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("commentId: ");
        stringBuffer.append(commentId);
        stringBuffer.append("; ");
        stringBuffer.append("praise: ");
        stringBuffer.append(praise);
        stringBuffer.append("; ");
        stringBuffer.append("pariseCount: ");
        stringBuffer.append(pariseCount);
        stringBuffer.append("; ");
        stringBuffer.append("replyCount: ");
        stringBuffer.append(replyCount);
        stringBuffer.append("; ");
        stringBuffer.append("commentTxt: ");
        stringBuffer.append(commentTxt);
        stringBuffer.append("; ");
        
        return stringBuffer.toString();
    }
}
