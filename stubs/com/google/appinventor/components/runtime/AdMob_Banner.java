// Stand-in for the AdMob banner, an ad service that is not rebuilt: LoadAd() has its ad at once and
// raises AdLoaded, and the banner prints when it is shown or hidden.
package com.google.appinventor.components.runtime;

public class AdMob_Banner implements Component
{
  private final Form form;
  private boolean visible = true;

  public AdMob_Banner(Form form)
  {
    this.form = form;
  }

  public void LoadAd()
  {
    form.raiseEvent(this, "AdLoaded");
  }

  public boolean Visible()
  {
    return visible;
  }

  public void Visible(boolean visible)
  {
    this.visible = visible;
    System.out.println(visible ? "banner shown" : "banner hidden");
  }
}
