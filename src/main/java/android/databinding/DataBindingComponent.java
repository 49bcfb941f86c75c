package android.databinding;

/**
 * The app's binding component, which the data-binding compiler would generate. The app's layouts
 * use no binding adapters that need instances, so it declares none.
 */
public interface DataBindingComponent {
}
