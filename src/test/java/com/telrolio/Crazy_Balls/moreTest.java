/*
 * Tests the more screen as the host would run it: each test builds a new form and calls onCreate,
 * which runs $define and then raises Initialize. What the screen prints to System.out and
 * System.err goes into per-test buffers, so the assertions compare the printed text. Procedures
 * are reached through the ModuleMethods bound under their names in the form environment, so
 * argument counts and types are checked as they would be in a real call.
 */
package com.telrolio.Crazy_Balls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class moreTest
{
  private final PrintStream stdout = System.out;
  private final PrintStream stderr = System.err;
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final ByteArrayOutputStream err = new ByteArrayOutputStream();
  private more form;

  @Before
  public void start() throws Throwable
  {
    // The streams are redirected before the form is built, so the output of onCreate is captured;
    // autoflush makes each println reach the buffer at once.
    System.setOut(new PrintStream(out, true));
    System.setErr(new PrintStream(err, true));
    form = new more();
    form.onCreate();
  }

  @After
  public void restore()
  {
    System.setOut(stdout);
    System.setErr(stderr);
  }

  private Object apply(String procedure, Object... args) throws Throwable
  {
    return ((ModuleMethod)form.lookupInFormEnvironment(Symbol.valueOf(procedure))).applyN(args);
  }

  @Test
  public void openingHidesTheBannerUntilItsAdLoadsAndBindsTheButtons()
  {
    // The order is fixed: the banner's init thunk hides it during $define, then Initialize calls
    // LoadAd, which raises AdLoaded at once and shows it.
    assertEquals("banner hidden\nbanner shown\n", out.toString());
    assertTrue(form.AdMob_Banner1.Visible());
    assertSame(form.Button3, form.lookupInFormEnvironment(Symbol.valueOf("Button3")));
  }

  @Test
  public void aClickClosesTheScreenWithTheButtonsName()
  {
    form.Button2.Click();
    // closeScreenWithPlainText prefixes the class's simple name, so the expected text begins with
    // "more".
    assertTrue(out.toString().endsWith("more closed with Button2\n"));
  }

  @Test
  public void backClosesTheScreen()
  {
    form.onBackPressed();
    assertTrue(out.toString().endsWith("more closed\n"));
  }

  @Test
  public void environmentProcedures() throws Throwable
  {
    Symbol score = Symbol.valueOf("score");
    apply("add-to-form-environment", score, 7);
    assertEquals(7, apply("lookup-in-form-environment", score));
    assertEquals(Boolean.TRUE, apply("is-bound-in-form-environment", score));
    assertEquals("none", apply("lookup-in-form-environment", Symbol.valueOf("level"), "none"));
    apply("add-to-global-var-environment", Symbol.valueOf("level"), 2);
    assertEquals(2, form.globalVarEnvironment.get(Symbol.valueOf("level")));
    // level went only into the global variable map, which is separate from the form environment.
    assertEquals(Boolean.FALSE, apply("is-bound-in-form-environment", Symbol.valueOf("level")));
  }

  @Test
  public void aNonSymbolNameIsTheWrongTypeForArgument1()
  {
    WrongType wrong = assertThrows(WrongType.class, () -> apply("lookup-in-form-environment", "score"));
    assertTrue(wrong.getMessage().startsWith("argument 1 of lookup-in-form-environment"));
  }

  @Test
  public void dispatchEventRunsTheHandlerAndAnswersWhetherThereWasOne() throws Throwable
  {
    assertEquals(Boolean.TRUE, apply("dispatchEvent", form.Button1, "Button1", "Click", new Object[0]));
    assertTrue(out.toString().endsWith("more closed with Button1\n"));
    // Nothing is bound under Button1$LongClick, so no handler runs and the result is false.
    assertEquals(Boolean.FALSE, apply("dispatchEvent", form.Button1, "Button1", "LongClick", new Object[0]));
    WrongType wrong = assertThrows(WrongType.class, () -> apply("dispatchEvent", "Button1", "Button1", "Click", new Object[0]));
    assertTrue(wrong.getMessage().startsWith("argument 1 of dispatchEvent"));
  }

  @Test
  public void exceptionsAreLoggedThroughSendError() throws Throwable
  {
    apply("process-exception", new RuntimeException("ball lost"));
    // A handler that throws: send-error applied to no argument.
    form.addToFormEnvironment(Symbol.valueOf("Button1$Click"), form.lookupInFormEnvironment(Symbol.valueOf("send-error")));
    // Click leads to dispatchEvent applying send-error to no arguments; applyN throws, and the
    // catch passes the exception's message through processException to System.err.
    form.Button1.Click();
    assertEquals("ball lost\nsend-error takes no 0 arguments\n", err.toString());
  }
}
