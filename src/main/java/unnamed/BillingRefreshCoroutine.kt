/*
 * Loads billing data through the view model's IO dispatcher and writes the outcome into its state
 * flow. Both functions show a BillingException's own user message and a fixed connectivity message
 * for any other failure. refreshBillingText also ends the screen's loading state, while
 * loadBilling clears the view model's separate billing-loading flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

public suspend fun CoroutineScope.refreshBillingText(viewModel: DetailViewModel): Unit {
    // runCatching turns a thrown failure into a Result, so the state update below runs whether the
    // load succeeded or failed.
    val textResult = runCatching { withContext(viewModel.ioDispatcher) { viewModel.loadBillingText() } };
    viewModel.state.update { current ->
        val failure = textResult.exceptionOrNull();
        current.copy(
            isLoading = false,
            errorMessage = if (failure != null) {
                if (failure is BillingException) failure.userMessage
                else "The cloud can't be reached right now. Your plan and the payment page live on the server, so Billing is one of the few screens that needs internet. Try again when you're connected."
            } else null,
            billingText = textResult.getOrNull()
        )
    };
}

public suspend fun CoroutineScope.loadBilling(viewModel: DetailViewModel): Unit {
    val billingResult = runCatching { withContext(viewModel.ioDispatcher) { viewModel.fetchBilling() } };
    // The flag is cleared before the state is touched, on success and on failure alike.
    viewModel.isLoadingBilling = false;
    billingResult.fold(
        onSuccess = { billing ->
            viewModel.state.update { it.copy(billing = billing, errorMessage = null) };
        },
        onFailure = { failure ->
            viewModel.state.update {
                // Only the error is set here, so billing from an earlier successful fetch stays in
                // state.
                it.copy(
                    errorMessage = if (failure is BillingException) failure.userMessage
                    else "The cloud can't be reached right now. Your plan and the payment page live on the server, so Billing is one of the few screens that needs internet. Try again when you're connected."
                )
            };
        }
    );
}
