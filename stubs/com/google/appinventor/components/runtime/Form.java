// Stand-in for App Inventor's Form, the screen that Android starts: the host, not rebuilt. It keeps
// the events registered for delegation, hands each raised event to the screen, and prints what the
// host shows.
package com.google.appinventor.components.runtime;

import gnu.mapping.Symbol;
import java.util.ArrayList;
import java.util.List;

public abstract class Form implements Component
{
  private final List<String[]> delegatedEvents = new ArrayList<>();

  public abstract void $define() throws Throwable;

  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public void registerEventForDelegation(String componentName, String eventName)
  {
    delegatedEvents.add(new String[] {componentName, eventName});
  }

  /**
   * Hands an event that component raises to dispatchEvent under each name registered for that event
   * whose binding in the form environment is the component.
   */
  void raiseEvent(Component component, String eventName, Object... args)
  {
    for (String[] event : delegatedEvents)
      if (event[1].equals(eventName) && lookupInFormEnvironment(Symbol.valueOf(event[0])) == component)
        dispatchEvent(component, event[0], eventName, args);
  }

  public void onCreate() throws Throwable
  {
    $define();
    raiseEvent(this, "Initialize");
  }

  public void onBackPressed()
  {
    raiseEvent(this, "BackPressed");
  }

  public void closeScreen()
  {
    System.out.println(getClass().getSimpleName() + " closed");
  }

  public void closeScreenWithPlainText(String text)
  {
    System.out.println(getClass().getSimpleName() + " closed with " + text);
  }

  /**
   * Plays the host: starts the form class named first, then for each further word presses back
   * ("back") or clicks the Button bound under that name.
   */
  public static void main(String[] args) throws Throwable
  {
    Form form = (Form)Class.forName(args[0]).getDeclaredConstructor().newInstance();
    form.onCreate();
    for (int i = 1; i < args.length; i++)
      if (args[i].equals("back"))
        form.onBackPressed();
      else
        ((Button)form.lookupInFormEnvironment(Symbol.valueOf(args[i]))).Click();
  }
}
