package app.mapping

import app.faq.FAQResponse
import faq2.FAQ
import faq2.FAQItem
import faq2.FaqType

/** One FAQ section from the network response: its type and its questions, in the order sent. */
fun FAQResponse.toFaq(): FAQ =
    FAQ(
        type = FaqType(id = type.id, name = type.name, code = type.code),
        list = list.map { FAQItem(id = it.id, question = it.question, answer = it.answer) }
    )
