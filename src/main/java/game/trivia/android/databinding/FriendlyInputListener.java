/*
 * Carries text the user types into the search box back into the view model's query string,
 * completing the two-way binding that BattleFriendlyBindingImpl sets up.
 */
package game.trivia.android.databinding;

class FriendlyInputListener implements android.databinding.InverseBindingListener {
    /**
     * Binding whose search box and view model are read on every change.
     */
    final game.trivia.android.databinding.BattleFriendlyBindingImpl binding;

    FriendlyInputListener(game.trivia.android.databinding.BattleFriendlyBindingImpl binding) {
        this.binding = binding;
    }
        /**
         * Reads the box's current text first, then looks up the view model at the moment of the
         * change.
         */
        @Override
            public void onChange() {
                // Inverse of: viewModel.searchText
                java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(binding.editSearch);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.searchText != null
                boolean viewModelSearchTextJavaLangObjectNull = false;
                // viewModel
                game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyViewModel viewModel = binding.mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.searchText
                    android.databinding.ObservableField<java.lang.String> viewModelSearchText = viewModel.getQueryString();

                    viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                    // With no view model or no query field, the typed text is dropped.
                    if (viewModelSearchTextJavaLangObjectNull) {




                        // Setting the field marks slot 1 dirty in the binding, which schedules a
                        // pass that writes the text back to the box.
                        viewModelSearchText.set(callbackArg0);
                    }
                }
            }
    }
