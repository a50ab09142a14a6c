/*
 * Lets the user supply the front and back images of an ID card, or a single PDF, and submits them
 * through UploadMelbeVoViewModel. UploadMelbeVoScreen owns the side effects: it hands the request
 * to the view model, turns view-model events into a JSON result for onResult or an error dialog,
 * and wires up the camera, the file picker, the cropper and the camera-permission flow. Picked
 * images and camera previews go through the cropper, and its output fills the front or back slot
 * named by the state's photoType. PDFs are copied to the cache dir and recorded with a
 * name-and-size label. UploadMelbeVoContent only renders the state, and on Register now it asks
 * its image holder to capture, which calls back so the screen can upload.
 */
package melbevo.capture

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.register_emirate_id.UploadMelbeVoViewModel
import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.AppButton as PuraButton
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import app.common.BackButton
import app.common.ScreenContainer
import app.ui.idcard.TextWithDelete
import app.dialog.MessageDialog
import app.dialog.PuraDialog
import app.utils.isPdfFile
import fileutils.saveBitmapToCache
import imagecapture.ImageCaptureBox
import imagecapture.ImageResult
import imagecapture.rememberImageHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import permission.CameraPermissionStatus
import photo.PhotoType
import result.Result
import upload.melbevo.UploadMelbeVoState
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The request string reaches the view model once, and onResult receives the JSON encoding of
 * whatever value a success event carries.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun UploadMelbeVoScreen(
    viewModel: UploadMelbeVoViewModel,
    onBack: () -> Unit = {},
    request: String,
    onResult: (String) -> Unit = {}
) {

    val context = LocalContext.current

    // The status starts at NONE, so no dialog appears until the permission callback or the denied
    // dialog moves it on.
    val permissionStatus = remember { mutableStateOf(CameraPermissionStatus.NONE) }

    val state = viewModel.uiState.collectAsState()

    // Keyed on Unit, so the request is sent when the screen enters composition, not on
    // recomposition. A different request passed later while the screen stays shown is not sent.
    LaunchedEffect(Unit) { viewModel.setRequest(request) }

    LaunchedEffect(Unit) {
        // receiveAsFlow hands each event to a single collector, so a success result or an error is
        // handled once, not replayed on recomposition.
        viewModel.events.receiveAsFlow().collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    onResult(Json.encodeToString(result.value))
                }

                is Result.Error -> {
                    // An exception without a message still raises the error dialog, with empty
                    // text.
                    val alertTitle = result.exception.message ?: ""
                    viewModel.updateError(isSuccess = false, errorMessage = alertTitle)
                }
            }
        }
    }

    // A crop error returns before any state change. Otherwise the cropped URI replaces only the
    // slot that photoType names, and the other slot keeps its current value. With any other
    // photoType the result is dropped.
    val cropLauncher =
        rememberLauncherForActivityResult(CropImageContract()) { result ->
            result.error?.let { error ->
                println(error)
                return@rememberLauncherForActivityResult
            }
            // For example, with photoType FRONT_ID and a crop result X, the call becomes
            // updateIdImages(front = X, back = current back).
            when (state.value.photoType) {
                PhotoType.FRONT_ID -> viewModel.updateIdImages(
                    frontMelbeVo = result.uriContent,
                    backMelbeVo = state.value.backMelbeVo
                )

                PhotoType.BACK_ID -> viewModel.updateIdImages(
                    frontMelbeVo = state.value.frontMelbeVo,
                    backMelbeVo = result.uriContent
                )

                else -> {}
            }
        }

    // Serves both the PDF option and the gallery option. The MIME filter is given at launch, and
    // the copied file decides which path is taken.
    val pdfLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
            it?.let { uri ->
                var name = ""
                // Reads the provider's display name; it stays empty when the provider returns no
                // cursor or an empty one.
                val returnCursor = context.contentResolver.query(uri, null, null, null)
                // use closes the cursor even when moveToFirst finds no row.
                returnCursor?.use { cur ->
                    val nameIndex = cur.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (cur.moveToFirst()) name = cur.getString(nameIndex)
                }
                context.contentResolver.getType(uri)
                // The picked content is copied into the cache dir so the view model can be given a
                // File.
                val inputStream = context.contentResolver.openInputStream(uri)!!
                // Only the last segment of the provider's display name is used, so the copy stays in the cache dir
                val file = File(context.cacheDir, File(name).name.ifEmpty { "picked_file" })
                inputStream.use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(4 * 1024)
                        // read returns -1 at end of stream. For example, a 10,000-byte file is
                        // written as 4096, 4096 and 1808 bytes before the loop breaks.
                        while (true) {
                            val byteCount = input.read(buffer)
                            if (byteCount < 0) break
                            output.write(buffer, 0, byteCount)
                        }
                        output.flush()
                    }
                }
                inputStream.close()

                // The route is chosen by the copied file, so an image picked through the PDF
                // option still goes to the cropper.
                if (file.isPdfFile()) {
                    viewModel.updateEmiratesIdFile(file)
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // If the cursor has no row, the label falls back to the cached file's name.
                    val fileName = if (cursor.moveToFirst()) cursor.getString(nameIndex) else file.name
                    cursor.close()
                    context.contentResolver.openFileDescriptor(uri, "r")
                        .use { descriptor ->
                            FileInputStream(descriptor!!.fileDescriptor).use { stream ->
                                val fileSize = stream.channel.size()
                                // The size uses integer division, so 5,000 bytes reads "name | 4
                                // KB" and anything under 1024 bytes reads "0 KB".
                                val fileNameSize = "$fileName | ${fileSize / 1024} KB"
                                viewModel.updatePdfFile(uri, fileNameSize)
                            }
                        }
                } else {
                    // Images go through the cropper before they are stored
                    cropLauncher.launch(CropImageContractOptions(uri, CropImageOptions()))
                }
            }
        }


    // The camera preview bitmap is saved to the cache and its file URI goes to the cropper. If
    // saving returns null, the cropper is launched with a null URI.
    val imageLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) {
            it?.let { bitmap ->
                val uri = saveBitmapToCache(context, bitmap)?.let { file -> Uri.fromFile(file) }
                cropLauncher.launch(CropImageContractOptions(uri, CropImageOptions()))
            }
        }


    // The grant result becomes GRANTED or DENIED, and the when block below reacts to that value.
    val permission =
        rememberPermissionState(Manifest.permission.CAMERA) { isGranted ->
            permissionStatus.value = if (isGranted) {
                CameraPermissionStatus.GRANTED
            } else {
                CameraPermissionStatus.DENIED
            }
        }

    when (permissionStatus.value) {
        CameraPermissionStatus.GRANTED -> {
            // The source dialog shows only while permission is GRANTED and the state has
            // isShowOption set. After launching its picker, each option calls updateUploadState
            // with no photo type and option false.
            if (state.value.isShowOption) {
                PuraDialog(
                    title = stringResource(R.string.vcp_we_need_the_front_and_back_of_your_emirates_id_to_continue),
                    text = stringResource(R.string.vcp_accepted_formats_jpg_png_pdf),
                    takePhotoText = stringResource(R.string.vcp_take_photo),
                    uploadPdfText = stringResource(R.string.vcp_upload_pdf),
                    uploadFromPhoneText = stringResource(R.string.vcp_upload_from_phone),
                    isCancelable = false,
                    showOptions = true,
                    onFromCamera = {
                        imageLauncher.launch(null)
                        viewModel.updateUploadState(photoType = null, option = false)
                    },
                    onFromPdf = {
                        pdfLauncher.launch("application/pdf")
                        viewModel.updateUploadState(photoType = null, option = false)
                    },
                    onFromGallery = {
                        pdfLauncher.launch("image/*")
                        viewModel.updateUploadState(photoType = null, option = false)
                    }
                )
            }
        }

        // Its button sets REQUESTED, which asks for the permission again in the branch below.
        CameraPermissionStatus.DENIED -> {
            MessageDialog(
                title = stringResource(R.string.vcp_permission_required),
                message = stringResource(R.string.vcp_camera_permission_required_for_this_feature_to_be_available_please_grant_the_permission),
                cancelable = false,
                onPrimary = { permissionStatus.value = CameraPermissionStatus.REQUESTED }
            )
        }

        CameraPermissionStatus.REQUESTED -> {
            // The effect launches one request each time the status enters REQUESTED, and the
            // callback then sets GRANTED or DENIED.
            LaunchedEffect(true) {
                permission.launchPermissionRequest()
            }
        }

        CameraPermissionStatus.NONE -> {}
    }

    // While isError holds, this dialog stays up until dismissError is called from its button.
    if (state.value.isError) {
        MessageDialog(
            message = state.value.errorMessage,
            onPrimary = { viewModel.dismissError() })
    }

    // While isSuccess holds, the content is swapped for a full-screen spinner.
    if (state.value.isSuccess) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        UploadMelbeVoContent(
            onBack = onBack,
            onBitmapTaken = {
                if (state.value.pdfFile != null) {
                    viewModel.uploadEmiratesId()
                } else {
                    viewModel.updateEmiratesIdFile(saveBitmapToCache(context, it))
                    viewModel.uploadEmiratesId()
                }
            },
            onFrontClick = {
                viewModel.updateUploadState(
                    photoType = PhotoType.FRONT_ID,
                    option = true
                )
                permission.launchPermissionRequest()
            },
            onBackClick = {
                viewModel.updateUploadState(
                    photoType = PhotoType.BACK_ID,
                    option = true
                )
                permission.launchPermissionRequest()
            },
            onUrisSelected = { front, back ->
                viewModel.updateIdImages(frontMelbeVo = front, backMelbeVo = back)
            },
            onRemove = {
                viewModel.clearPdfFile()
            }, state = state.value
        )
    }
}

/**
 * Renders from the given state and reports every action through its callbacks. Its defaults start
 * both image slots at Uri.EMPTY.
 */
@Composable
fun UploadMelbeVoContent(
    onBack: () -> Unit = {},
    onBitmapTaken: (Bitmap) -> Unit = {},
    onFrontClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onUrisSelected: (Uri?, Uri?) -> Unit = { _, _ -> },
    onRemove: () -> Unit = {},
    state: UploadMelbeVoState = UploadMelbeVoState(
        frontMelbeVo = Uri.EMPTY,
        backMelbeVo = Uri.EMPTY
    )
) {
    val holder = rememberImageHolder()
    val context = LocalContext.current
    // A captured image of the ID card box is handed on as soon as it is ready
    LaunchedEffect(holder.resultFlow.value) {
        when (holder.resultFlow.value) {
            is ImageResult.Success -> {
                val uri = holder.imageUri.value
                uri?.let { onBitmapTaken(it) }
            }

            is ImageResult.Error -> {}

            else -> {}
        }
    }

    ScreenContainer {
        Column(modifier = Modifier.fillMaxSize()) {
            BackButton(onClick = onBack)

            // With no PDF, the front and back card is shown inside the capture box. With a PDF, a
            // deletable name-and-size label takes its place.
            if (state.pdfFile == null) {
                Text(
                    text = stringResource(R.string.vcp_we_need_the_front_and_back_of_your_emirates_id_to_continue),
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = 16.sp)
                )
                Spacer(modifier = Modifier.height(34.dp))
                ImageCaptureBox(holder = holder) {
                    EidImageCard(
                        state = state,
                        onFrontClick = onFrontClick,
                        onBackClick = onBackClick,
                        onUrisSelected = onUrisSelected
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.vcp_uploaded_files),
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = 16.sp)
                )
                Spacer(modifier = Modifier.height(34.dp))
                // Falls back to empty text when no name and size were recorded. The capture box
                // is here too, so Register now gets its result and uploads the PDF.
                ImageCaptureBox(holder = holder) {
                    TextWithDelete(Modifier, state.fileNameSize ?: "", onDelete = onRemove)
                }
                Spacer(modifier = Modifier.height(30.dp))
            }

            // The weighted spacer takes the spare height, so the button sits near the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Register now appears once both image slots are non-null or a PDF is set. Uri.EMPTY
            // counts as non-null. For example, a front image with a null back and no PDF hides the
            // button.
            if ((state.frontMelbeVo != null && state.backMelbeVo != null) || state.pdfFile != null) {
                PuraButton(
                    text = stringResource(R.string.vcp_register_now),
                    onClick = { holder.capture() },
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // Fixed gap below the button.
            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}
