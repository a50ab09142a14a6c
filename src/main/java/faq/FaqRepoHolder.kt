/*
 * Wraps a single HistorySource so it can be passed around as faqRepo.
 */
package faq

import app.health.repo.HistorySource

class FaqRepoHolder(val faqRepo: HistorySource)
