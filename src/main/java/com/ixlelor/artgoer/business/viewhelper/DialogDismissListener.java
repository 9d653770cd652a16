/*
 * Dismiss callback that showDescDialog registers on the description dialog; it keeps a reference
 * to the card helper that built the dialog.
 */
package com.ixlelor.artgoer.business.viewhelper;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener
{
    final GalleryCardHelper owner;

    DialogDismissListener(GalleryCardHelper owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
    }
}
