package service

import android.os.Binder

/** The binder side of a result callback that the service answers on. */
open class ResultCallbackStub : Binder()
