package com.ixlelor.artgoer.data;

/**
 * 类名称：PictureVo
 * 类描述：除了画廊 艺术家 展览等（相片数据存放在第三方数据库） 其他数据图片需数据库存储
 */
public class PictureVoModel extends BaseModel {
	public String picHeight;		/**高度*/
	public String picPath;			/** img 地址 */
	public String picWidth;			/**宽度*/
	public String pictureName;			/**名称*/
	public String pictureDesc;			/**描述*/
	/**
	 * sourceType and columnType share the codes 1 exhibit, 2 work, 3 report.
	 */
	public int sourceType; /**	源类型 1展览 2作品 3爆料 */
	public int columnId; /**	栏目id */ 
	public int columnType; /**栏目类型 1展览 2作品 3爆料 */
	public int userId; /**用户id*/
	public String topicVideo; /**视频id */

}
