package androidx.databinding;

/**
 * The app's binding component, as data binding generates it: every binding adapter of this app
 * and its library is a static method, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
