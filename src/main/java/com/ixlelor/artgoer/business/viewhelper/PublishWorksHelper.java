package com.ixlelor.artgoer.business.viewhelper;

/**
 * Publish-works form state shared by the publish screen and the screens it opens (size,
 * description, price); PublishWorksActivity drops it when it is destroyed.
 */
public class PublishWorksHelper {

	/**
	 * The form fields of the work being published.
	 */
	public static WorkPublishInfo worksInfo = new WorkPublishInfo();
}
