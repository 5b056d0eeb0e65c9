package androidx.databinding;

/**
 * The app's binding component: the data binding compiler generates this interface into every app;
 * databinding-runtime 9.0.0 does not ship it. No binding adapters here, so it has no members.
 */
public interface DataBindingComponent {
}
