/*
 * Shows a search bar with a back button, a single-line text field and a clear icon, and reports
 * the typed text to the caller only after typing pauses. The field's value lives in remembered
 * state. Each edit replaces that state, which restarts a keyed effect, so only the last value in a
 * burst reaches onSearch. On first composition the effect also runs once, reporting an empty query
 * after the delay.
 */
package com.lorroza.android.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

import com.lorroza.android.design.RosettaTheme
import com.lorroza.android.core.R

import kotlinx.coroutines.delay

/**
 * A composable implementing search UI
 *
 * As the user types, [onSearch] will be called with the new input
 * after a specified [debounceDelayMs]
 */
@Composable
fun SearchAppBar(
    modifier: Modifier = Modifier,
    onSearch: (String) -> Unit = {},
    onBack: () -> Unit = {},
    searchPlaceholder: String = "",
    debounceDelayMs: Long = 300L
) {

    // Holding a TextFieldValue rather than a String keeps the cursor and selection across
    // recompositions.
    var textState by remember {
        mutableStateOf(TextFieldValue(""))
    }

    // A new key cancels the running effect, which gives the debounce: with the 300 ms default and
    // keys typed 100 ms apart, "a" is cancelled and "ab" is reported at about 400 ms. Selection is
    // part of the key, so moving only the cursor also restarts the wait and reports the same text
    // again.
    LaunchedEffect(textState) {
        delay(debounceDelayMs)
        onSearch(textState.text)
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        elevation = RosettaTheme.spacing.eight
    ) {

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            IconButton(
                onClick = { onBack() },
                content = { Icon(Icons.Default.ArrowBack, null) }
            )

            TextField(
                value = textState,
                placeholder = { Text(text = searchPlaceholder) },
                onValueChange = { newValue ->
                    textState = newValue
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.clear_search_content_description),
                        modifier = Modifier.clickable {
                            // Resetting the state restarts the effect, so the empty query is
                            // reported after the delay.
                            textState = TextFieldValue("")
                        }
                    )
                },
                singleLine = true,
                maxLines = 1,
                modifier = Modifier.weight(1F),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = Color.Transparent
                ),
                textStyle = RosettaTheme.typography.body.book
            )
        }
    }
}

@Preview
@Composable
private fun SearchAppBarPreview() {
    // The defaults leave onSearch and onBack as no-ops here.
    SearchAppBar(searchPlaceholder = "Search Products")
}
