package payment

/**
 * How a pharmacy order is paid: cash on delivery or by card on the payment page; [id] is the code
 * the delivery screen and the order-placed route's payment_method carry (0 cash, 1 card).
 */
enum class PaymentMethod(val id: Int) {
    CASH(0),
    CARD(1),
}
