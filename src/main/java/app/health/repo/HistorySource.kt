package app.health.repo

import app.health2.ModelWithMessage
import app.persistent.PersistentList
import faq2.Faq
import result.Result

/**
 * The FAQ list with the server's message (FAQRepoImpl loads it); the FAQ screen reads it through
 * FaqRepoHolder.
 */
interface HistorySource {
    suspend fun getFAQList(): Result<ModelWithMessage<PersistentList<Faq>>>
}
