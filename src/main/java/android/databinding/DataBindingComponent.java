package android.databinding;

/**
 * The app's generated binding component that data binding 1.3.1 expects. The app's binding
 * adapters (BattleBindings) are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
