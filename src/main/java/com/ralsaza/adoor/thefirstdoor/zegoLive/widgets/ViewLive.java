package com.ralsaza.adoor.thefirstdoor.zegoLive.widgets;
public class ViewLive extends android.widget.RelativeLayout {
public ViewLive(android.content.Context c){super(c);}
}
