/*
 * Observable holder for three text values; each setter stores its argument and then notifies with
 * its own fixed id, and none of the values is checked or transformed here.
 */
package com.zalrerio.apk.viewmodel;

import androidx.databinding.Bindable;

public class LayoutLinkMemberViewModel extends BaseObservableViewModel {

    @Bindable
    String link;

    @Bindable
    String kodeReferral;

    @Bindable
    String markup;

    public String getMarkup() {
        return markup;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
        // Notification comes after the assignment so listeners read the updated markup.
        notifyPropertyChanged(92);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
        notifyPropertyChanged(78);
    }

    public String getKodeReferral() {
        return kodeReferral;
    }

    public void setKodeReferral(String kodeReferral) {
        this.kodeReferral = kodeReferral;
        notifyPropertyChanged(71);
    }
}
