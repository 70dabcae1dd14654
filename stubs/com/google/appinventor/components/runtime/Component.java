// Stand-in for App Inventor's Component, the host's type of every screen and component.
package com.google.appinventor.components.runtime;

public interface Component
{
}
