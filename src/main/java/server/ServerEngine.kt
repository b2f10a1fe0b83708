package server

import java.util.concurrent.ExecutorService
import okhttp3.OkHttpClient

/**
 * The server behind a [ServerHandle]: the executor that runs its work and the OkHttp client whose
 * pooled connections the handle evicts on close.
 */
class ServerEngine(val executor: ExecutorService, val client: OkHttpClient) : ServerHandle.Server
