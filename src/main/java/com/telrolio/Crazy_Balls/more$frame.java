/*
 * Routes calls from Kawa procedure objects to the methods of the form class `more` by selector
 * number. For each argument count N, matchN checks the arguments, stores them with the procedure
 * and the count in the CallContext, and returns 0 to accept or a negative code to reject. applyN
 * then casts the arguments and calls either a method on $main or a static lambda on `more`.
 * Selectors a switch does not list go to the ModuleBody version of the same method. Selector 3 is
 * handled with both one and two arguments.
 */
package com.telrolio.Crazy_Balls;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class more$frame extends ModuleBody
{
  /**
   * The form instance that the non-static selectors call into; it must be set before any of those
   * selectors is applied, or the call throws NullPointerException.
   */
  more $main;

  /**
   * Handles one-argument calls; methods with no result return Values.empty, so the caller gets an
   * empty multiple-value result rather than null.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    case 1:
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 5:
      // A failed cast becomes a WrongType that names the procedure and argument position 1, so the
      // caller sees an argument-type error instead of a bare ClassCastException.
      Symbol boundSymbol;
      try
      {
        boundSymbol = (Symbol)arg;
      }
      catch (ClassCastException boundException)
      {
        throw new WrongType(boundException, "is-bound-in-form-environment", 1, arg);
      }
      // The primitive boolean is boxed as Boolean.TRUE or Boolean.FALSE before it is returned.
      return this.$main.isBoundInFormEnvironment(boundSymbol) ? Boolean.TRUE : Boolean.FALSE;
    case 10:
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 11:
      this.$main.sendError(arg);
      return Values.empty;
    case 12:
      this.$main.processException(arg);
      return Values.empty;
    // With one argument, selector 3 calls the single-argument lookupInFormEnvironment; the
    // two-argument call in apply2 also passes arg2.
    case 3:
      Symbol lookupSymbol;
      try
      {
        lookupSymbol = (Symbol)arg;
      }
      catch (ClassCastException lookupException)
      {
        throw new WrongType(lookupException, "lookup-in-form-environment", 1, arg);
      }
      return this.$main.lookupInFormEnvironment(lookupSymbol);
    }
    return super.apply1(method, arg);
  }

  /**
   * Selectors 1, 10, 11 and 12 accept any argument, while 3 and 5 require a Symbol, which matches
   * the casts apply1 makes for those selectors.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    case 1:
      context.value1 = arg;
      context.proc = method;
      // pc holds the number of values stored, here 1, alongside value1 and proc.
      context.pc = 1;
      return 0;
    case 3:
      // A non-Symbol is rejected before anything is written, so the context is left unchanged for
      // that call.
      if (!(arg instanceof Symbol))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5:
      if (!(arg instanceof Symbol))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 10:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, arg, context);
  }

  /**
   * Handles two-argument calls; only selectors 2, 3 and 6 cast their first argument, and every
   * second argument is passed through uncast.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    case 7:
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 9:
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 14:
      // The result of lookupHandler is returned as is, not converted.
      return this.$main.lookupHandler(arg1, arg2);
    case 2:
      Symbol addSymbol;
      try
      {
        addSymbol = (Symbol)arg1;
      }
      catch (ClassCastException addException)
      {
        throw new WrongType(addException, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(addSymbol, arg2);
      return Values.empty;
    case 3:
      Symbol lookupSymbol;
      try
      {
        lookupSymbol = (Symbol)arg1;
      }
      catch (ClassCastException lookupException)
      {
        throw new WrongType(lookupException, "lookup-in-form-environment", 1, arg1);
      }
      return this.$main.lookupInFormEnvironment(lookupSymbol, arg2);
    case 6:
      Symbol globalSymbol;
      try
      {
        globalSymbol = (Symbol)arg1;
      }
      catch (ClassCastException globalException)
      {
        throw new WrongType(globalException, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(globalSymbol, arg2);
      return Values.empty;
    }
    return super.apply2(method, arg1, arg2);
  }

  /**
   * Only arg1 is type-checked, and only for selectors 2, 3 and 6; arg2 is always stored without a
   * check.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    case 7:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 14:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 2:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 3:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 6:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    return super.match2(method, arg1, arg2, context);
  }

  /**
   * Selector 13 casts its four arguments in order, and the first cast that fails reports its own
   * position (1 to 4) in the WrongType.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    case 8:
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 13:
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException componentException)
      {
        throw new WrongType(componentException, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException nameException)
      {
        throw new WrongType(nameException, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException eventException)
      {
        throw new WrongType(eventException, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException argsException)
      {
        throw new WrongType(argsException, "dispatchEvent", 4, arg4);
      }
      // The boolean result of dispatchEvent is boxed, so callers get a Boolean object.
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    // Selector 8 accepts any four arguments and passes them unchecked to addToComponents.
    case 8:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 13:
      // Selector 13 checks each argument against the type that apply4 casts it to, so change the
      // two together.
      if (!(arg1 instanceof Component))
        return -786431;
      context.value1 = arg1;
      // The checks run from left to right and return at the first mismatch, and each position's
      // code is one higher than the one before; values already stored stay in the context. For
      // example, a Component, a String and an Integer pass the first two checks, set value1 and
      // value2, then stop at arg3 and return -786429.
      if (!(arg2 instanceof String))
        return -786430;
      context.value2 = arg2;
      if (!(arg3 instanceof String))
        return -786429;
      context.value3 = arg3;
      if (!(arg4 instanceof Object[]))
        return -786428;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    return super.match4(method, arg1, arg2, arg3, arg4, context);
  }

  /**
   * Handles zero-argument calls for selectors 15 to 47; some call static lambdaN methods on
   * `more`, and others call instance methods on $main such as $define, more$Initialize and the
   * click and ad handlers.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    case 15:
      return more.lambda2();
    case 16:
      // $define returns nothing, so Values.empty is returned in its place.
      this.$main.$define();
      return Values.empty;
    case 17:
      return more.lambda3();
    case 18:
      return this.$main.more$Initialize();
    case 19:
      return this.$main.more$BackPressed();
    case 20:
      return more.lambda4();
    case 21:
      return more.lambda5();
    case 22:
      return this.$main.AdMob_Banner1$AdLoaded();
    case 23:
      return more.lambda6();
    case 24:
      return more.lambda7();
    case 25:
      return this.$main.Button1$Click();
    case 26:
      return more.lambda8();
    case 27:
      return more.lambda9();
    case 28:
      return more.lambda10();
    case 29:
      return more.lambda11();
    case 30:
      return this.$main.Button2$Click();
    case 31:
      return more.lambda12();
    case 32:
      return more.lambda13();
    case 33:
      return more.lambda14();
    case 34:
      return more.lambda15();
    case 35:
      return this.$main.Button3$Click();
    case 36:
      return more.lambda16();
    case 37:
      return more.lambda17();
    case 38:
      return more.lambda18();
    case 39:
      return more.lambda19();
    case 40:
      return more.lambda20();
    case 41:
      return more.lambda21();
    case 42:
      return more.lambda22();
    case 43:
      return more.lambda23();
    case 44:
      return more.lambda24();
    case 45:
      return more.lambda25();
    case 46:
      return more.lambda26();
    case 47:
      return more.lambda27();
    }
    return super.apply0(method);
  }

  /**
   * Accepts every selector from 15 through 47 with no checks and a pc of 0. This case list must
   * stay in step with apply0, or an accepted selector would fall through to ModuleBody's apply0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    case 15:
    case 16:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
    case 25:
    case 26:
    case 27:
    case 28:
    case 29:
    case 30:
    case 31:
    case 32:
    case 33:
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
    case 44:
    case 45:
    case 46:
    case 47:
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    // Selectors outside 15 to 47 are left to ModuleBody to accept or reject.
    return super.match0(method, context);
  }
}
