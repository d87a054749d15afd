/*
 * Renders a help screen: a Scaffold whose top app bar shows a title and a back button that calls
 * onBack, above a scrolling list with one row per SupportItemModel. SupportItem draws each row as
 * a title and a description, both read from string resources, and calls the model's onClick when
 * the row is tapped. Rows are separated by dividers. The two previews supply sample models with
 * empty click lambdas.
 */
package com.lorroza.android.usersupport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorroza.android.design.SqspTheme

@Composable
@Suppress("LabmdaParameterInTrailingLambda")
fun SupportScreen(
    onBack: () -> Unit,
    helpItems: List<SupportItemModel>,
) {
   // The padding the Scaffold passes in is applied to the list, so rows start below the top bar.
   Scaffold(
       topBar = {
           TopAppBar(
               title = { Text(stringResource(id = R.string.lib_zendesk2_help_center)) },
               navigationIcon = {
                   IconButton(onClick = { onBack() }) {
                       // With a null contentDescription, accessibility services get no label for
                       // the back icon.
                       Icon(Icons.Filled.ArrowBack, contentDescription = null)
                   }
               }
           )
       },
   ) { padding ->
      LazyColumn(modifier = Modifier.padding(padding).fillMaxSize()) {
         itemsIndexed(helpItems) { index, helpItem ->
            SupportItem(
               helpItem,
               Modifier.fillMaxWidth()
            )
            // For three items lastIndex is 2, so dividers follow indices 0 and 1, and an empty
            // list draws neither rows nor dividers.
            if (index < helpItems.lastIndex) {
               // A divider is added after all but the last item
               Divider()
            }
         }
      }
   }
}

@Composable
internal fun SupportItem(
   item: SupportItemModel,
   modifier: Modifier = Modifier,
) {
   // clickable comes before padding in the chain, so the sixteen-unit padded area also responds to
   // taps.
   Column(
      modifier = modifier
         .clickable { item.onClick() }
         .padding(SqspTheme.spacing.sixteen),
   ) {
      Text(
         text = stringResource(item.title),
         style = SqspTheme.typography.body.book
      )
      // Spacing and typography come from SqspTheme, which sets the title-to-description gap.
      Spacer(Modifier.height(SqspTheme.spacing.eight))
      Text(
         text = stringResource(item.description),
         style = SqspTheme.typography.caption
      )
   }
}

@PreviewTheme
@Composable
internal fun SupportScreenPreview() {
   val supportItemModels = listOf(
      SupportItemModel(
         R.string.lib_zendesk2_knowledge_base_item,
         R.string.lib_zendesk2_knowledge_base_item_subtitle,
      ) {},
      SupportItemModel(
         R.string.lib_zendesk2_contact_us_item,
         R.string.lib_zendesk2_contact_us_item_subtitle,
      ) {},
      SupportItemModel(
         R.string.lib_zendesk2_my_tickets_item,
         R.string.lib_zendesk2_my_tickets_item_subtitle,
      ) {}
   )
   // SupportScreen is wrapped in SqspTheme here so its rows can read spacing and typography from
   // the theme.
   SqspTheme {
      SupportScreen({}, supportItemModels)
   }
}

@PreviewTheme
@Composable
internal fun SupportItemPreview() {
   SupportItem(
      item = SupportItemModel(
         R.string.lib_zendesk2_knowledge_base_item,
         R.string.lib_zendesk2_knowledge_base_item_subtitle,
      ) { },
      modifier = Modifier
         .fillMaxWidth()
   )
}
