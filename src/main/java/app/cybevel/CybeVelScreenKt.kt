/*
 * Builds the blood-work screen, turning the view model's flows into Compose state and passing
 * small function objects down as callbacks that forward to the view model. Picking a PDF runs
 * through PickPdfLauncher and the activity-result launcher. The picked file is size-checked and
 * copied to cache, then uploaded in the view model's scope. Outcomes flow back through
 * detailState, which feeds the body and shows a success or error dialog whose dismissal calls
 * clearFenvaNorDialog. A modal bottom sheet holds the marker list, and CybeVelContent shares the
 * sheet state and coroutine scope between the list and the main body.
 */
package app.cybevel

import android.Manifest
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import quatelio.BloodMarker
import quatelio.QuateLioDocument
import quatelio.QuateLioHistory
import app.quatelio.BloodMarkerGraphData
import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel
import state.LoadState
import app.ui.dialog.ErrorDialog
import app.ui.dialog.SuccessDialog
import app.ui.theme.AppTheme
import app.utils.copyUriToCache
import app.utils.errorMessage
import app.utils.isFileSizeWithinLimit
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CybeVelScreen(
  viewModel: CybeVelViewModel,
  onReportViewClick: Function2<String, String, Unit>,
  onStartTestListClick: Function0<Unit>,
  onNavBackClick: Function0<Unit>,
) {
  // The context is used for the size check, the cache copy, the error string and the
  // report-opening action.
  val ctx = LocalContext.current
  // Each collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
  // any new value recomposes the screen.
  val activeMarker by viewModel.selectedMarkerState.collectAsStateWithLifecycle()
  val markerState by viewModel.markerLoadState.collectAsStateWithLifecycle()
  val resultState by viewModel.resultState.collectAsStateWithLifecycle()
  val detailState by viewModel.detailState.collectAsStateWithLifecycle()
  val historyState by viewModel.historyState.collectAsStateWithLifecycle()

  // PickPdfLauncher asks for this permission only below API 33.
  val perm = rememberPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE)

  // A cancelled pick (any result code other than RESULT_OK) or a missing Uri is dropped with no
  // state change.
  val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
    if (res.resultCode == Activity.RESULT_OK) {
      val data = res.data
      val uri = data?.data
      if (uri != null) {
        try {
          // When the check returns false, nothing is copied and a Failure with the localized size
          // message is set instead.
          val ok = ctx.isFileSizeWithinLimit(uri)
          if (ok) {
            // copyUriToCache may return null, and in that case no upload starts and detailState
            // stays as it was.
            val filePath = ctx.copyUriToCache(uri)

            filePath?.let {
              // viewModelScope ties the upload to the view model's lifetime, so it keeps running
              // even if this composable leaves composition.
              viewModel.viewModelScope.launch {
                uploadCybeVel(viewModel, it)
              }
            }
          } else {
            val err = Exception(ctx.getString(R.string.pura_files_with_size_larger_5mb_is_not_allowed))
            // Setting Failure here makes the ErrorDialog below appear.
            viewModel.detailState.value = LoadState.Failure(err)
          }
        } catch (ex: Exception) {
          // This catches only exceptions from the size check or the copy; the launched upload runs
          // later and is outside this try.
          viewModel.detailState.value = LoadState.Failure(ex)
        }
      }
    }
  }

  // This picker object becomes the onPickPdf callback for the content.
  val pdfPicker = PickPdfLauncher(launcher = launcher, permissionState = perm)

  AppTheme {
    // Keying remember on onReportViewClick rebuilds the wrapper only when a different callback is
    // passed in.
    val reportLinkCallback = remember(onReportViewClick) { ReportLinkCallback(onLinkClick = onReportViewClick) }

    // The view-model wrappers here are built anew on each recomposition, and each one forwards its
    // argument to a single view model method.
    CybeVelContent(
      onPickPdf = pdfPicker,
      markersLoadState = markerState,
      selectedMarker = activeMarker,
      onStartTestListClick = onStartTestListClick,
      onSelectMarker = SelectMarkerRef(model = viewModel),
      onReportLinkClick = reportLinkCallback,
      onNavBack = onNavBackClick,
      resultState = resultState,
      onDeleteQuateLio = DeleteQuateLioRef(model = viewModel),
      onDeleteUploadedQuateLio = DeleteUploadedReportRef(model = viewModel),
      historyState = historyState,
      detailState = detailState,
      onOpenReportFileClick = OpenReportFileAction(viewModel = viewModel, context = ctx))

    // Upload outcome dialogs, dismissed by clearing the upload state
    when (val uploadState = detailState) {
      is LoadState.Success -> SuccessDialog(message = "", onDismiss = ClearUploadDialogRef(model = viewModel))
      is LoadState.Failure -> ErrorDialog(
        message = errorMessage(uploadState.exception),
        onDismiss = ClearUploadDialogAltRef(model = viewModel))
      else -> {}
    }
  }
}

/**
 * Hosts a modal bottom sheet whose sheet content is CybeVelStatus and whose main content is
 * CybeVelBody; both get the same scope and sheet state, so either one can show or hide the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CybeVelContent(
  onPickPdf: Function0<Unit>,
  onStartTestListClick: Function0<Unit>,
  onReportLinkClick: Function2<String, String, Unit>,
  onNavBack: Function0<Unit>,
  onSelectMarker: Function1<BloodMarker, Unit>,
  selectedMarker: BloodMarker?,
  markersLoadState: LoadState<List<BloodMarker>>?,
  historyState: LoadState<List<QuateLioHistory>>?,
  resultState: LoadState<BloodMarkerGraphData>?,
  onDeleteQuateLio: Function1<String, Unit>,
  onDeleteUploadedQuateLio: Function1<String, Unit>,
  detailState: LoadState<QuateLioDocument>?,
  onOpenReportFileClick: Function1<String, Unit>,
) {
  // rememberSaveable keeps this value across recreation, and it is passed to CybeVelBody.
  val sheetHolder = rememberSaveable { EmptyIntProvider.invoke() }
  // The sheet's hide() is a suspend call, so the back handler and the icon click launch it in this
  // scope.
  val scope = rememberCoroutineScope()
  // skipHalfExpanded, together with a predicate that rejects HalfExpanded, means the sheet only
  // moves between Hidden and Expanded.
  val bottomSheetModalState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    confirmValueChange = IsNotHalfExpandedPredicate,
    skipHalfExpanded = true)

  // A back press first closes a visible sheet; it navigates back only when the sheet is already
  // hidden.
  BackHandler {
    if (bottomSheetModalState.isVisible) {
      scope.launch {
        bottomSheetModalState.hide()
      }
    } else {
      onNavBack.invoke()
    }
  }

  // With gestures off the sheet cannot be dragged, so it closes only through code such as the back
  // handler or the icon in CybeVelStatus.
  ModalBottomSheetLayout(
    sheetState = bottomSheetModalState,
    sheetGesturesEnabled = false,
    sheetBackgroundColor = Color.Transparent,
    sheetContent = {
      CybeVelStatus(markersLoadState, onSelectMarker, scope, bottomSheetModalState)
      },
    content = {
      CybeVelBody(sheetHolder, detailState, historyState, onPickPdf, onDeleteUploadedQuateLio,
        onReportLinkClick, onDeleteQuateLio, onOpenReportFileClick, selectedMarker, resultState, onNavBack,
        onStartTestListClick, scope, bottomSheetModalState)
      })
}

/**
 * Draws the sheet content from the marker load state: text for Failure, a centred spinner for
 * Loading, and the list for Success; null or any other state draws nothing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CybeVelStatus(
  markersLoadState: LoadState<List<BloodMarker>>?,
  onSelectMarker: Function1<BloodMarker, Unit>,
  scope: CoroutineScope,
  sheetState: ModalBottomSheetState,
) {
  when (markersLoadState) {
    is LoadState.Failure -> {
      val bxMod = Modifier.fillMaxSize()
      // An exception without a message shows as empty text.
      val message = markersLoadState.exception.message
      val alignment = Alignment.Center
      Box(contentAlignment = alignment, modifier = bxMod) { Text(message ?: "") }
    }
    LoadState.Loading -> {
      val bxMod = Modifier.fillMaxSize()
      val alignment = Alignment.Center
      Box(contentAlignment = alignment, modifier = bxMod) { CircularProgressIndicator() }
    }
    is LoadState.Success -> {
      // The padded back icon hides the sheet when clicked instead of leaving the screen.
      val iconMod = Modifier.padding(start = 20.dp, top = 30.dp, bottom = 25.dp).clickable(
        onClick = {
          scope.launch {
            sheetState.hide()
          }
        }
      )
      val state = markersLoadState
      Column(modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colors.background)) {
        val icon = painterResource(R.drawable.ic_nav_prev)
        Icon(icon, contentDescription = "Nav back", modifier = iconMod, tint = AppTheme.colors.iconTint)

        // weight(1f) gives the card all the height left below the icon.
        CybeVelCardContent(
          state,
          onSelectMarker,
          scope,
          sheetState,
          modifier = Modifier.weight(1f).fillMaxWidth().clip(MaterialTheme.shapes.large))
      }
    }
    else -> {}
  }
}
