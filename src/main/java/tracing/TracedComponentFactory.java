/*
 * Firebase component factory that delegates creation to the wrapped component's own factory while
 * a system trace section named traceName is open, so the time spent building that component
 * appears in traces.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * A {@link com.google.firebase.components.ComponentFactory} that wraps the creation of the
 * component in a trace section.
 */
public final class TracedComponentFactory implements ComponentFactory {
  public final String traceName;
  public final Component component;

  @Override
  public final Object create(ComponentContainer container) {
    // finally keeps beginSection and endSection paired even when the inner factory throws;
    // otherwise the section would stay open and later sections on this thread would nest under it.
    try {
      Trace.beginSection(traceName);
      return component.getFactory().create(container);
    } finally {
      Trace.endSection();
    }
  }

  public TracedComponentFactory(String traceName, Component component) {
    this.traceName = traceName;
    this.component = component;
  }
}
