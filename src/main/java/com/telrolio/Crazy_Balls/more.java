package com.telrolio.Crazy_Balls;

import com.google.appinventor.components.runtime.AdMob_Banner;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen more: an ad banner and three buttons. Its procedures are ModuleMethods of a more$frame,
 * bound in the form environment under their names; an event handler's name is
 * componentName$eventName.
 */
public class more extends Form
{
  /** Selector and name of each procedure that the frame serves by name, event handlers included. */
  private static final Object[][] PROCEDURES = {
    {1, "android-log-form"}, {2, "add-to-form-environment"}, {3, "lookup-in-form-environment"},
    {5, "is-bound-in-form-environment"}, {6, "add-to-global-var-environment"}, {7, "add-to-events"},
    {8, "add-to-components"}, {9, "add-to-global-vars"}, {10, "add-to-form-do-after-creation"},
    {11, "send-error"}, {12, "process-exception"}, {13, "dispatchEvent"}, {14, "lookup-handler"},
    {16, "$define"}, {18, "more$Initialize"}, {19, "more$BackPressed"}, {22, "AdMob_Banner1$AdLoaded"},
    {25, "Button1$Click"}, {30, "Button2$Click"}, {35, "Button3$Click"}};

  /** Name, type and the selector of the init thunk of each component that the designer placed. */
  private static final Object[][] COMPONENTS = {
    {"AdMob_Banner1", AdMob_Banner.class, 20}, {"Button1", Button.class, 23}, {"Button2", Button.class, 26},
    {"Button3", Button.class, 31}};

  /** The form that $define last ran on; the static lambdas reach it here. */
  static more running;

  /**
   * Public and named as in COMPONENTS: $define sets each through getField, which sees public
   * fields only.
   */
  public AdMob_Banner AdMob_Banner1;
  public Button Button1;
  public Button Button2;
  public Button Button3;

  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Each entry holds container symbol, class, name symbol and init thunk, the order in which
   * $define reads them.
   */
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> events = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  public more()
  {
    more$frame frame = new more$frame();
    frame.$main = this;
    Symbol form = Symbol.valueOf("more");
    // Bound first: $define looks up each component's container under this symbol, and an unbound
    // one would reach the component's constructor as null.
    addToFormEnvironment(form, this);
    for (Object[] procedure : PROCEDURES)
    {
      String name = (String)procedure[1];
      addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, (Integer)procedure[0], name));
      // A handler's name splits at its '$' into component and event; $define's starts with it.
      int split = name.indexOf('$');
      // For example more$Initialize registers component more and event Initialize; $define gives 0
      // and add-to-form-environment -1, so neither registers.
      if (split > 0)
        addToEvents(name.substring(0, split), name.substring(split + 1));
    }
    for (Object[] component : COMPONENTS)
      addToComponents(form, component[1], Symbol.valueOf((String)component[0]), new ModuleMethod(frame, (Integer)component[2], null));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return formEnvironment.get(name);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // The default applies only where the name has no binding; a name bound to null gives null.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToComponents(Object container, Object type, Object name, Object initThunk)
  {
    components.add(new Object[] {container, type, name, initThunk});
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToGlobalVars(Object var, Object valueThunk)
  {
    globalVars.add(new Object[] {var, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  /**
   * Creates each listed component in its container, binds it under its name and in its field, and
   * runs its init thunk; then registers the listed events, gives each global variable its thunk's
   * value and runs the after-creation thunks.
   */
  public void $define() throws Throwable
  {
    // Set before any init thunk runs, since lambda4 reaches the banner through it; a later form's
    // $define replaces it for all lambdas.
    running = this;
    for (Object[] component : components)
    {
      Object container = lookupInFormEnvironment((Symbol)component[0]);
      // getConstructor matches a public constructor whose one parameter is exactly Form; any other
      // signature throws out of $define.
      Object created = ((Class<?>)component[1]).getConstructor(Form.class).newInstance(container);
      addToFormEnvironment((Symbol)component[2], created);
      // Set before the init thunk, which may read it through running.
      getClass().getField(component[2].toString()).set(this, created);
      ((ModuleMethod)component[3]).applyN();
    }
    // Handlers are looked up at each dispatch, so rebinding one after registration still takes
    // effect.
    for (Object[] event : events)
      registerEventForDelegation(event[0].toString(), event[1].toString());
    // Each value thunk runs once, after all components exist; its result goes to the global
    // variable environment only.
    for (Object[] var : globalVars)
      addToGlobalVarEnvironment((Symbol)var[0], ((ModuleMethod)var[1]).applyN());
    for (Object thunk : formDoAfterCreation)
      ((ModuleMethod)thunk).applyN();
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // Button1 and Click give the symbol Button1$Click; null where nothing is bound.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /** Applies the handler of the event to args; false where the event has none. */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(componentName, eventName);
    if (handler == null)
      return false;
    // The cast is inside the try, so a non-procedure bound under a handler's name is logged like a
    // failing handler.
    try
    {
      ((ModuleMethod)handler).applyN(args);
    }
    catch (Throwable exception)
    {
      processException(exception);
    }
    // True even when the handler threw; false only where no handler is bound.
    return true;
  }

  public void processException(Object exception)
  {
    // The argument must be a Throwable; a null message prints as null.
    sendError(((Throwable)exception).getMessage());
  }

  public void sendError(Object message)
  {
    androidLogForm(message);
  }

  public void androidLogForm(Object message)
  {
    System.err.println(message);
  }

  public Object more$Initialize()
  {
    this.AdMob_Banner1.LoadAd();
    return Values.empty;
  }

  public Object more$BackPressed()
  {
    closeScreen();
    return Values.empty;
  }

  public Object AdMob_Banner1$AdLoaded()
  {
    this.AdMob_Banner1.Visible(true);
    return Values.empty;
  }

  public Object Button1$Click()
  {
    closeScreenWithPlainText("Button1");
    return Values.empty;
  }

  public Object Button2$Click()
  {
    closeScreenWithPlainText("Button2");
    return Values.empty;
  }

  public Object Button3$Click()
  {
    closeScreenWithPlainText("Button3");
    return Values.empty;
  }

  // The designer's thunks; their values are not in the project, so each but lambda4 is blank.

  public static Object lambda2()
  {
    return Values.empty;
  }

  public static Object lambda3()
  {
    return Values.empty;
  }

  /** AdMob_Banner1's init thunk: the banner stays hidden until its ad has loaded. */
  public static Object lambda4()
  {
    // Running must be set, which $define does before any init thunk; otherwise this throws
    // NullPointerException.
    running.AdMob_Banner1.Visible(false);
    return Values.empty;
  }

  public static Object lambda5()
  {
    return Values.empty;
  }

  public static Object lambda6()
  {
    return Values.empty;
  }

  public static Object lambda7()
  {
    return Values.empty;
  }

  public static Object lambda8()
  {
    return Values.empty;
  }

  public static Object lambda9()
  {
    return Values.empty;
  }

  public static Object lambda10()
  {
    return Values.empty;
  }

  public static Object lambda11()
  {
    return Values.empty;
  }

  public static Object lambda12()
  {
    return Values.empty;
  }

  public static Object lambda13()
  {
    return Values.empty;
  }

  public static Object lambda14()
  {
    return Values.empty;
  }

  public static Object lambda15()
  {
    return Values.empty;
  }

  public static Object lambda16()
  {
    return Values.empty;
  }

  public static Object lambda17()
  {
    return Values.empty;
  }

  public static Object lambda18()
  {
    return Values.empty;
  }

  public static Object lambda19()
  {
    return Values.empty;
  }

  public static Object lambda20()
  {
    return Values.empty;
  }

  public static Object lambda21()
  {
    return Values.empty;
  }

  public static Object lambda22()
  {
    return Values.empty;
  }

  public static Object lambda23()
  {
    return Values.empty;
  }

  public static Object lambda24()
  {
    return Values.empty;
  }

  public static Object lambda25()
  {
    return Values.empty;
  }

  public static Object lambda26()
  {
    return Values.empty;
  }

  public static Object lambda27()
  {
    return Values.empty;
  }
}
