package play.lq_empty.base.net.exception

/**
 * The error Retrofit's RxJava adapter raises for a non-2xx answer.
 */
typealias HttpException = retrofit2.HttpException
