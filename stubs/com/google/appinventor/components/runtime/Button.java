// Stand-in for App Inventor's Button, a component of the host: Click() raises the Click event.
package com.google.appinventor.components.runtime;

public class Button implements Component
{
  private final Form form;

  public Button(Form form)
  {
    this.form = form;
  }

  public void Click()
  {
    form.raiseEvent(this, "Click");
  }
}
