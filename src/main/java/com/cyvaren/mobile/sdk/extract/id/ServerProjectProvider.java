/*
 * Fetches a project's highest version, the project archive and its variant archives from an HTTP
 * API, and keeps them in a bundle cache so that later requests can be answered without the
 * network. Each public request goes through a cache lookup, then a network check, then an
 * asynchronous OkHttp download run as a Bolts Task, and the result is handed to a listener on the
 * UI thread. Every download task shares one lazily built OkHttpClient held by a static singleton,
 * which callers can rebuild with a new timeout or certificate listener. Failed downloads pass
 * through a retry continuation that checks connectivity again before the error is returned. Found
 * versions are kept in memory per project and SDK version, and downloads started with persist set
 * are tracked so that they can be cancelled together.
 */
package com.cyvaren.mobile.sdk.extract.id;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.MemoryFile;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import com.dynatrace.android.callback.OkCallback;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import it.popso.SCRIGNOapp.R;
import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;
import com.cyvaren.kmc.kut.utilities.SdkVersion;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.ComponentScope;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.extract.id.bundle.IBundleCacheProvider;
import com.cyvaren.mobile.sdk.extract.id.bundle.ZipInputStreamBundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;
import java.nio.charset.StandardCharsets;
import org.apache.commons.lang3.StringUtils;

/**
 * Provides access to project and variant artifacts on a server. Downloaded files are stored in the local cache provided by an instance of
 * {@link IBundleCacheProvider}.
 */
@ComponentScope
public class ServerProjectProvider implements IProjectProvider
{
    /**
     * Path segments and query parameter names of the server API, combined by the URL builders
     * below.
     */
    private final static String SDK_VERSION_PARAM = "sdkVersion";
    private final static String PROJECT_PARAM = "project";
    private final static String GET_PROJECT_METHOD = "getProject";
    private final static String GET_VARIANT_METHOD = "getVariant";
    private final static String GET_HIGHEST_VERSION_METHOD = "GetHighestVersion";
    private final static String VARIANT_PARAM = "variant";
    private final static String VERSION_PARAM = "version";
    /**
     * Name of the JSON array of variant names that loadAllVariantsForProject reads from the
     * directory returned for a cached or downloaded project.
     */
    private final static String VARIANTS_LIST_FILE = "VariantsList.json";

    /**
     * Static, so it guards the one HttpClientHolder instance for every provider, both its lazy
     * creation and its reconfiguration.
     */
    private static final Object LOCK = new Object();

    /**
     * Always ends with a slash, because the constructor appends one before storing it.
     */
    private final String baseUrl;

    /**
     * Holds only tasks executed with persist set to true; a copy-on-write list lets
     * cancelLoadAllVariants iterate while finishing tasks remove themselves from other threads.
     */
    private final List<AbstractDownloadTask> activeDownloads = new CopyOnWriteArrayList<>();

    /**
     * Maps project to a map of sdkVersion to version; cacheVersion fills it and
     * getHighestVersionFromCache reads it.
     */
    private final Map<String, Map<String, String>> versionCache = new ConcurrentHashMap<>();

    /**
     * Localized text resolved once in the constructor; NetworkCheckTask uses it as the error
     * message when there is no active connection.
     */
    private final String noNetworkMessage;

    /**
     * Used as the error message when a non-200 response carries neither a message nor a Message
     * field.
     */
    private final String unparsableMessage;

    /**
     * Non-private so field injection can fill it; the two-argument constructor first sets both
     * injected fields to null and then injects them.
     */
    @Inject
    public IBundleCacheProvider bundleCacheProvider;
    @Inject
    public ConnectivityManager connectivityManager;

    /**
     * Shape of a JSON error body; both spellings are declared so Gson maps either a message or a
     * Message key.
     */
    @ComponentScope
    public static class Error
    {
        public String message;
        public String Message;
    }

    /**
     * Constructor.
     *
     * @param context context
     * @param bundleCacheProvider bundleCacheProvider
     * @param baseUrl baseUrl
     * @param connectivityManager connectivityManager
     * @throws MalformedURLException MalformedURLException
     */
    public ServerProjectProvider(Context context, IBundleCacheProvider bundleCacheProvider, String baseUrl,
                    ConnectivityManager connectivityManager) throws MalformedURLException
    {
        // The context is checked first because it is needed to resolve the two message strings
        // further down.
        if (context == null)
        {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION);
        }

        // Example: a base URL ending in /api becomes /api/ before it is stored and parsed.
        if (!baseUrl.endsWith("/"))
        {
            baseUrl = baseUrl.concat("/");
        }
        this.baseUrl = baseUrl;
        // HttpUrl.parse returns null for anything that is not a well-formed http or https URL,
        // which is reported as MalformedURLException.
        if (HttpUrl.parse(baseUrl) == null)
        {
            throw new MalformedURLException();
        }

        noNetworkMessage = context.getString(R.string.ProjectProvider_NoNetworkConnection);
        unparsableMessage = context.getString(R.string.ProjectProvider_UnparsableError);

        this.bundleCacheProvider = bundleCacheProvider;
        this.connectivityManager = connectivityManager;
    }

    /**
     * Constructor.
     *
     * @param context context
     * @param baseUrl baseUrl
     * @throws MalformedURLException MalformedURLException
     */
    public ServerProjectProvider(Context context, String baseUrl) throws MalformedURLException
    {
        // Passes null for the cache provider and connectivity manager, so both stay null until the
        // injector call below fills them.
        this(context, null, baseUrl, null);
        Injector.getInjector(context).inject(this);
    }

    /**
     * Process-wide holder of the OkHttpClient used by every download task; each reconfiguration
     * builds a new client, and only calls created afterwards use it.
     */
    @ComponentScope
    public static class HttpClientHolder
    {
        /**
         * Used for the connect, write and read timeouts of the first client, that is 10 seconds
         * each.
         */
        private final static long DEFAULT_TIMEOUT = 10L;
        private final static TimeUnit DEFAULT_TIME_UNIT = TimeUnit.SECONDS;

        private static HttpClientHolder instance = null;

        public OkHttpClient client;

        public long timeout;
        public TimeUnit timeUnit;
        public String baseUrl;
        public CertificateValidatorListener certificateValidatorListener;

        /**
         * Constructor
         *
         * @param timeout timeout
         * @param timeUnit timeUnit
         * @param baseUrl baseUrl
         * @param certificateValidatorListener certificatesListener
         */
        private HttpClientHolder(long timeout, TimeUnit timeUnit, String baseUrl, CertificateValidatorListener certificateValidatorListener)
        {
            configure(timeout, timeUnit, baseUrl, certificateValidatorListener);
        }

        /**
         * Configure
         *
         * @param timeout timeout
         * @param timeUnit timeUnit
         * @param baseUrl baseUrl
         * @param certificateValidatorListener certificatesListener
         */
        private void configure(long timeout, TimeUnit timeUnit, String baseUrl, CertificateValidatorListener certificateValidatorListener)
        {
            // Builds a fresh client from all four values; the fields are stored only after the
            // build succeeds, so a failure leaves the previous client and settings in place.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            builder.connectTimeout(timeout, timeUnit);
            builder.writeTimeout(timeout, timeUnit);
            builder.readTimeout(timeout, timeUnit);

            // A custom socket factory is set only when both a listener and a base URL are given
            // and the URL scheme is https, and it is chosen by the URL's host; otherwise OkHttp's
            // default is kept.
            if (certificateValidatorListener != null && baseUrl != null)
            {
                try
                {
                    URL url = new URL(baseUrl);
                    String protocol = url.getProtocol();
                    if (protocol.equalsIgnoreCase("https"))
                    {
                        builder.sslSocketFactory(certificateValidatorListener.getSSLSocketFactory(url.getHost()));
                    }
                }
                catch (Exception e)
                {
                    // Both a bad URL and a failure from the listener surface as
                    // ProjectProviderException, thrown before the client field is replaced.
                    throw new ProjectProviderException(e);
                }
            }

            // Replacing the field does not touch calls already enqueued on the previous client.
            client = builder.build();

            this.timeout = timeout;
            this.timeUnit = timeUnit;
            this.baseUrl = baseUrl;
            this.certificateValidatorListener = certificateValidatorListener;
        }

        /**
         * GetInstance
         *
         * @return HttpClientHolder
         */
        public static HttpClientHolder getInstance()
        {
            // Shares LOCK with the provider's setters, so lazy creation cannot interleave with a
            // reconfiguration made through them.
            synchronized (LOCK)
            {
                if (instance == null)
                {
                    // The first instance has no base URL and no certificate listener, so it uses
                    // the default socket factory until reconfigure is called.
                    instance = new HttpClientHolder(DEFAULT_TIMEOUT, DEFAULT_TIME_UNIT, null, null);
                }
                return instance;
            }
        }

        /**
         * Set timeout
         *
         * @param timeout time
         * @param timeUnit time unit
         */
        public void setTimeout(long timeout, TimeUnit timeUnit)
        {
            // Keeps the current base URL and certificate listener and rebuilds the client with the
            // new timeout.
            configure(timeout, timeUnit, baseUrl, certificateValidatorListener);
        }

        /**
         * Reconfigure
         *
         * @param baseUrl base url
         * @param certificateValidatorListener certificates listener
         */
        public void reconfigure(String baseUrl, CertificateValidatorListener certificateValidatorListener)
        {
            // Keeps the current timeout and rebuilds the client for the new base URL and listener.
            configure(timeout, timeUnit, baseUrl, certificateValidatorListener);
        }
    }

    /**
     * Inner class, so it reads the provider's activeDownloads and unparsableMessage; subclasses
     * supply the request and readResponse, which turns a complete response body into the task's
     * result.
     */
    public abstract class AbstractDownloadTask<T> implements Callback
    {
        private Call activeCall;

        private final Request request;
        /**
         * Completed exactly once; the try methods ignore any later attempt, so cancellation,
         * failure and success never overwrite one another.
         */
        private final Task<T>.TaskCompletionSource completionSource = Task.create();

        /**
         * Constructor
         *
         * @param request request
         */
        public AbstractDownloadTask(Request request)
        {
            this.request = request;
        }

        /**
         * Uses trySetError so an error arriving after cancellation or success is ignored.
         */
        private void setError(ProjectProviderException exception)
        {
            completionSource.trySetError(exception);
        }

        /**
         * Read response
         *
         * @param inputStream inputStream
         * @return T entity
         * @throws Exception Exception
         */
        public abstract T readResponse(InputStream inputStream) throws Exception;

        /**
         * Cancel
         */
        public void cancel()
        {
            // The source is cancelled before the call, so the onFailure that the cancelled call
            // later reports finds it already completed and leaves the task cancelled; activeCall
            // is only set by execute.
            completionSource.trySetCancelled();
            activeCall.cancel();
        }

        @Override
        public void onFailure(Call call, IOException e)
        {
            // OkCallback enter and exit hooks wrap the callback body, with the exit in a finally
            // so it also runs when setError throws.
            OkCallback.onFailure_ENTER(call, e);
            try
            {
                // A network-level failure becomes the task's error, and the continuations added in
                // execute then handle it.
                setError(new ProjectProviderException(e));
            }
            finally
            {
                OkCallback.onFailure_EXIT();
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException
        {
            OkCallback.onResponse_ENTER(call, response);
            try
            {
                MemoryFile memoryFile = null;
                OutputStream outputStream = null;
                try (ResponseBody body = response.body())
                {
                    // Any status other than 200 is treated as an error, and the body is read as a
                    // JSON error object instead of as the payload.
                    if (response.code() != 200)
                    {
                        // A body that is not valid JSON makes this throw, which lands in the catch
                        // below as a ProjectProviderException wrapping the parse failure.
                        Error errorBody = new Gson().getAdapter(Error.class).fromJson(body.string());
                        String message;

                        // Example: a body of {"Message":"gone"} leaves message empty, so the
                        // second branch picks "gone"; an object with neither field gets
                        // unparsableMessage.
                        if (!StringUtils.isEmpty(errorBody.message))
                        {
                            message = errorBody.message;
                        }
                        else if (!StringUtils.isEmpty(errorBody.Message))
                        {
                            message = errorBody.Message;
                        }
                        else
                        {
                            message = unparsableMessage;
                        }

                        // The return still runs the finally blocks, where the memory file and
                        // stream are null and nothing is closed.
                        setError(new ProjectProviderException(message));
                        return;
                    }

                    // The whole body is buffered into shared memory sized from the bytes received
                    // before parsing, so readResponse works on a complete copy rather than the
                    // live network stream.
                    byte[] bytes = body.bytes();
                    // A random UUID names each memory file, and its size equals the number of
                    // bytes just read.
                    memoryFile = new MemoryFile(UUID.randomUUID().toString(), bytes.length);

                    outputStream = memoryFile.getOutputStream();
                    outputStream.write(bytes);

                    // readResponse runs on the callback's thread and sees the buffered copy
                    // through the memory file's input stream.
                    T result = this.readResponse(memoryFile.getInputStream());

                    // trySetResult has no effect if cancel completed the task first.
                    completionSource.trySetResult(result);
                }
                catch (Exception exception)
                {
                    // Failures from reading the body, writing the memory file or readResponse all
                    // become one ProjectProviderException on the task.
                    setError(new ProjectProviderException(exception));
                }
                finally
                {
                    // Close failures are ignored so that the memory file below is still closed and
                    // the task's outcome is kept.
                    if (outputStream != null)
                    {
                        try
                        {
                            outputStream.close();
                        }
                        catch (IOException ignored)
                        {
                        }
                    }
                    // Closing frees the shared memory after readResponse has consumed the stream.
                    if (memoryFile != null)
                    {
                        memoryFile.close();
                    }
                }
            }
            finally
            {
                OkCallback.onResponse_EXIT();
            }
        }

        /**
         * Execute
         *
         * @param persist persist
         * @return task
         */
        public Task<T> execute(boolean persist)
        {
            // The holder's client is read at each execution, so timeouts or certificates changed
            // before this point apply to this call.
            activeCall = HttpClientHolder.getInstance().client.newCall(request);

            Callback safeThis = this;

            // The call is enqueued through OkCallback, which runs it asynchronously and reports
            // back to onFailure or onResponse of this object.
            OkCallback.enqueue(activeCall, safeThis);

            // Only persisted downloads can be cancelled by cancelLoadAllVariants.
            if (persist)
            {
                activeDownloads.add(this);
            }

            // First the task is removed from activeDownloads whatever its outcome, then a faulted
            // result passes through RetryContinuation; a cancelled or successful result flows
            // through both unchanged.
            return completionSource.getTask()
                            .continueWithTask(new Continuation<T, Task<T>>()
                            {
                                @Override
                                public Task<T> then(Task<T> task) throws Exception
                                {
                                    // Removing an object not in the list does nothing, so this is
                                    // harmless for tasks run without persist.
                                    activeDownloads.remove(safeThis);
                                    return task;
                                }
                            })
                            .continueWithTask(new RetryContinuation<T>());
        }
    }

    /**
     * Only faulted tasks are touched, so cancellation and success pass through as they are.
     */
    public class RetryContinuation<T> implements Continuation<T, Task<T>>
    {
        private RetryContinuation()
        {
        }

        @Override
        public Task<T> then(Task<T> task) throws Exception
        {
            // Keeps the original error so it can be returned once the network checks pass.
            if (task.isFaulted())
            {
                final Exception exception = task.getError();

                // Sequence on failure: check the network, wait 20 milliseconds, check it again,
                // then fail with the original error; if either check fails, onSuccessTask skips
                // the rest and the task ends with the no-network error instead.
                return Task.callInBackground(new NetworkCheckTask<T>())
                                .onSuccessTask(new Continuation<T, Task<Void>>()
                                {
                                    @Override
                                    public Task<Void> then(Task<T> task) throws Exception
                                    {
                                        // Bolts delays are in milliseconds.
                                        return Task.delay(20);
                                    }
                                })
                                .onSuccessTask(new Continuation<Void, Task<Void>>()
                                {
                                    @Override
                                    public Task<Void> then(Task<Void> task) throws Exception
                                    {
                                        return Task.callInBackground(new NetworkCheckTask<Void>());
                                    }
                                })
                                .onSuccessTask(new Continuation<Void, Task<T>>()
                                {
                                    @Override
                                    public Task<T> then(Task<Void> task) throws Exception
                                    {
                                        // Reached only when both checks found a connection, so the
                                        // caller sees the download's own error.
                                        return Task.forError(exception);
                                    }
                                });
            }
            // Successful and cancelled tasks are returned unchanged.
            return task;
        }
    }

    /**
     * Throws when there is no active network or it is neither connected nor connecting, and
     * returns null otherwise; it is run with callInBackground so the check stays off the caller's
     * thread.
     */
    public class NetworkCheckTask<T> implements Callable<T>
    {
        private NetworkCheckTask()
        {
        }

        @Override
        public T call() throws Exception
        {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network at all.
            if (info == null || !info.isConnectedOrConnecting())
            {
                throw new ProjectProviderException(noNetworkMessage);
            }

            // The null result only marks success; onSuccessTask callers ignore the value.
            return null;
        }
    }

    /**
     * Downloads the highest version string for a project and SDK version from the
     * GetHighestVersion endpoint.
     */
    public class StringDownloadTask extends AbstractDownloadTask<String>
    {
        /**
         * Constructor
         *
         * @param project project
         * @param sdkVersion sdkVersion
         */
        public StringDownloadTask(String project, String sdkVersion)
        {
            // The request is built once here and reused by execute.
            super(buildRequest(buildHighestVersionUrl(project, sdkVersion)));
        }

        @Override
        public String readResponse(InputStream inputStream) throws Exception
        {
            return readVersion(inputStream);
        }

        /**
         * Read response version from server
         *
         * @param inputStream inputStream
         * @return version
         * @throws Exception Exception
         */
        public String readVersion(InputStream inputStream) throws Exception
        {
            // The whole body is decoded as UTF-8, and every double quote is removed, so a JSON
            // string body "3.2" with its quotes yields 3.2.
            String res = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
            return res.replace("\"", "");
        }
    }

    /**
     * Downloads a project archive and hands the stream to the cache provider, whose returned File
     * becomes the task result.
     */
    public class ProjectDownloadTask extends AbstractDownloadTask<File>
    {
        private final String project;
        private final String version;

        /**
         * Constructor
         *
         * @param project project
         * @param version version
         */
        public ProjectDownloadTask(String project, String version)
        {
            super(buildRequest(buildProjectUrl(project, version)));
            this.project = project;
            this.version = version;
        }

        @Override
        public File readResponse(InputStream inputStream) throws Exception
        {
            return cacheDownloadedProject(inputStream);
        }

        public File cacheDownloadedProject(InputStream compressedStream) throws Exception
        {
            // The stream is wrapped as a zip bundle and stored under the project and version the
            // task was created with.
            return bundleCacheProvider.cacheProject(project, new ZipInputStreamBundle(compressedStream), version);
        }
    }

    /**
     * Downloads one variant archive of a project version and stores it through the cache provider.
     */
    public class VariantDownloadTask extends AbstractDownloadTask<File>
    {
        private final String project;
        private final String variant;
        private final String version;

        /**
         * Constructor
         *
         * @param project project
         * @param variant variant
         * @param version version
         */
        public VariantDownloadTask(String project, String variant, String version)
        {
            super(buildRequest(buildVariantUrl(project, variant, version)));
            this.project = project;
            this.variant = variant;
            this.version = version;
        }

        @Override
        public File readResponse(InputStream inputStream) throws Exception
        {
            return cacheDownloadedVariant(inputStream);
        }

        public File cacheDownloadedVariant(InputStream compressedStream) throws Exception
        {
            // The file returned by the cache provider becomes the task result.
            return bundleCacheProvider.cacheVariant(project, variant, new ZipInputStreamBundle(compressedStream), version);
        }
    }

    /**
     * Runs in the background and faults with a plain Exception on a miss, which the next step in
     * getHighestVersionAsync takes as the signal to ask the server.
     */
    private Task<String> getHighestVersionFromCache(final String project, final String sdkVersion)
    {
        return Task.callInBackground(new Callable<String>()
        {
            @Override
            public String call() throws Exception
            {
                // A miss is either no entry for the project or no entry for this sdkVersion within
                // it.
                Map<String, String> map = versionCache.get(project);
                String version = map != null ? map.get(sdkVersion) : null;
                if (version == null)
                {
                    throw new Exception();
                }
                return version;
            }
        });
    }

    /**
     * Checks the network before building the request, so without a connection the task faults with
     * the no-network message and no call is made.
     */
    private Task<String> getHighestVersionFromServer(String project, String sdkVersion, boolean persist)
    {
        return Task.callInBackground(new NetworkCheckTask<String>())
                        .onSuccessTask(new Continuation<String, Task<String>>()
                        {
                            @Override
                            public Task<String> then(Task<String> task) throws Exception
                            {
                                return new StringDownloadTask(project, sdkVersion).execute(persist);
                            }
                        });
    }

    /**
     * Used only when both the memory cache and the server failed; an empty or null cached version
     * keeps the failed task and its error.
     */
    private Task<String> fallbackToLatestVersion(String project, String sdkVersion, Task<String> task)
    {
        // Example: if the cache provider holds project P at version 5, the result becomes 5 even
        // though the server request failed.
        String version = bundleCacheProvider.getLatestVersionForProject(project);
        if (!StringUtils.isEmpty(version))
        {
            return Task.forResult(version);
        }
        else
        {
            return task;
        }
    }

    /**
     * Completes at once with the cached file, or with a plain Exception that callers take as a
     * cache miss.
     */
    private Task<File> getProjectFromCache(String project, String version)
    {
        File file = bundleCacheProvider.getProject(project, version);
        if (file == null)
        {
            return Task.forError(new Exception());
        }
        else
        {
            return Task.forResult(file);
        }
    }

    /**
     * Network check first, then a ProjectDownloadTask executed with the given persist flag.
     */
    private Task<File> downloadProject(String project, String version, boolean persist)
    {
        return Task.callInBackground(new NetworkCheckTask<File>())
                        .onSuccessTask(new Continuation<File, Task<File>>()
                        {
                            @Override
                            public Task<File> then(Task<File> task) throws Exception
                            {
                                return new ProjectDownloadTask(project, version).execute(persist);
                            }
                        });
    }

    /**
     * Cache first; any fault from the lookup triggers a download, and a hit is returned without
     * network access.
     */
    private Task<File> getProjectFromCacheOrServer(final String project, final String version, final boolean persist)
    {
        return getProjectFromCache(project, version)
                        .continueWithTask(new Continuation<File, Task<File>>()
                        {
                            @Override
                            public Task<File> then(Task<File> task) throws Exception
                            {
                                if (task.isFaulted())
                                {
                                    return downloadProject(project, version, persist);
                                }
                                return task;
                            }
                        });
    }

    /**
     * Same pattern as getProjectFromCache, keyed additionally by variant.
     */
    private Task<File> getVariantFromCache(String project, String variant, String version)
    {
        File file = bundleCacheProvider.getVariant(project, variant, version);
        if (file == null)
        {
            return Task.forError(new Exception());
        }
        else
        {
            return Task.forResult(file);
        }
    }

    private Task<File> downloadVariant(String project, String variant, String version, boolean persist)
    {
        return Task.callInBackground(new NetworkCheckTask<File>())
                        .onSuccessTask(new Continuation<File, Task<File>>()
                        {
                            @Override
                            public Task<File> then(Task<File> task) throws Exception
                            {
                                return new VariantDownloadTask(project, variant, version).execute(persist);
                            }
                        });
    }

    /**
     * Cache first; a faulted lookup falls back to downloadVariant with the same persist flag.
     */
    private Task<File> getVariantFromCacheOrServer(final String project, final String variant, final String version, final boolean persist)
    {
        return getVariantFromCache(project, variant, version)
                        .continueWithTask(new Continuation<File, Task<File>>()
                        {
                            @Override
                            public Task<File> then(Task<File> task) throws Exception
                            {
                                if (task.isFaulted())
                                {
                                    return downloadVariant(project, variant, version, persist);
                                }
                                return task;
                            }
                        });
    }

    private HttpUrl buildHighestVersionUrl(String project, String sdkVersion)
    {
        return newApiUrlBuilder(GET_HIGHEST_VERSION_METHOD)
                        .addQueryParameter(PROJECT_PARAM, project)
                        .addQueryParameter(SDK_VERSION_PARAM, sdkVersion)
                        .build();
    }

    private HttpUrl buildProjectUrl(String projectName, String version)
    {
        return newApiUrlBuilder(GET_PROJECT_METHOD)
                        .addQueryParameter(PROJECT_PARAM, projectName)
                        .addQueryParameter(VERSION_PARAM, version)
                        .build();
    }

    private HttpUrl buildVariantUrl(String projectName, String variantName, String version)
    {
        return newApiUrlBuilder(GET_VARIANT_METHOD)
                        .addQueryParameter(PROJECT_PARAM, projectName)
                        .addQueryParameter(VARIANT_PARAM, variantName)
                        .addQueryParameter(VERSION_PARAM, version)
                        .build();
    }

    /**
     * Parses the stored base URL again for each request; the constructor has already checked that
     * it parses.
     */
    private HttpUrl.Builder newApiUrlBuilder(String method)
    {
        return HttpUrl.parse(baseUrl).newBuilder().addPathSegment(method);
    }

    /**
     * Asks for JSON and, with an identity Accept-Encoding, for an uncompressed body.
     */
    private Request buildRequest(HttpUrl url)
    {
        return new Request.Builder()
                        .url(url)
                        .addHeader("Accept", "application/json")
                        .addHeader("Accept-Encoding", "identity")
                        .build();
    }

    /**
     * Reads the variant list file in the given directory as UTF-8 and parses it as a JSON array of
     * strings.
     */
    private String[] readVariantNames(File dir) throws IOException
    {
        File file = new File(dir, VARIANTS_LIST_FILE);
        FileInputStream fileInputStream = new FileInputStream(file);
        String listJson = IOUtils.toString(fileInputStream, StandardCharsets.UTF_8);
        try
        {
            fileInputStream.close();
        }
        catch (IOException ignored)
        {
        }

        Gson gson = new Gson();
        TypeAdapter<String[]> adapter = gson.getAdapter(String[].class);
        // Example: a file holding ["a","b"] yields a two-element array, and
        // loadAllVariantsForProject then fetches variants a and b.
        return adapter.fromJson(listJson);
    }

    /**
     * Stores at most one sdkVersion per project: once a project has an entry, later calls leave it
     * as it is.
     */
    private void cacheVersion(String project, String sdkVersion, String version)
    {
        // Empty versions are not stored, so the next request asks the server again.
        if (StringUtils.isEmpty(version) || versionCache.containsKey(project))
        {
            return;
        }

        HashMap<String, String> map = new HashMap<>(1);
        map.put(sdkVersion, version);
        versionCache.put(project, map);
    }

    /**
     * Cancel load variants
     */
    public void cancelLoadAllVariants()
    {
        // Cancels each tracked persisted download; their tasks end cancelled and remove themselves
        // from the list.
        for (AbstractDownloadTask task : activeDownloads)
        {
            task.cancel();
        }
    }

    @Override
    public void getHighestVersion(String project, final ICompletionListener<String> completionListener)
    {
        if (completionListener == null)
        {
            return;
        }

        // The fixed name CombinedIDs is passed as the project and the caller's project value fills
        // the sdkVersion slot; persist is false, so this download cannot be cancelled in bulk.
        getHighestVersionAsync("CombinedIDs", project, false)
                        .continueWith(new Continuation<String, Void>()
                        {
                            @Override
                            public Void then(Task<String> task) throws Exception
                            {
                                // The listener runs on the UI thread; on success the error is
                                // null, on failure the result is null, and a cancelled task
                                // delivers both as null.
                                completionListener.onComplete(task.getResult(), task.getError());
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void getHighestVersion(String group, String project, ICompletionListener<String> completionListener)
    {
        // The group argument is not used.
        getHighestVersion(project, completionListener);
    }

    /**
     * Memory cache, then server, then the newest locally cached project version, with each step
     * run only when the previous one faulted; a value from any of them is stored by cacheVersion.
     */
    public Task<String> getHighestVersionAsync(final String project, final String sdkVersion, final boolean persist)
    {
        return getHighestVersionFromCache(project, sdkVersion)
                        .continueWithTask(new Continuation<String, Task<String>>()
                        {
                            @Override
                            public Task<String> then(Task<String> task) throws Exception
                            {
                                if (task.isFaulted())
                                {
                                    // The cache miss is replaced by the server lookup, whose
                                    // download is tracked when persist is true.
                                    task = getHighestVersionFromServer(project, sdkVersion, persist);
                                }

                                return task;
                            }
                        })

                        .continueWithTask(new Continuation<String, Task<String>>()
                        {
                            @Override
                            public Task<String> then(Task<String> task) throws Exception
                            {
                                if (task.isFaulted())
                                {
                                    // The fallback receives the failed task so it can return it,
                                    // with its error, when nothing is cached locally.
                                    task = fallbackToLatestVersion(project, sdkVersion, task);
                                }

                                return task;
                            }
                        })

                        .onSuccess(new Continuation<String, String>()
                        {
                            @Override
                            public String then(Task<String> task) throws Exception
                            {
                                String version = task.getResult();
                                // A value from the fallback is stored too, so later calls for the
                                // same project and sdkVersion return it from memory without asking
                                // the server.
                                cacheVersion(project, sdkVersion, version);
                                return version;
                            }
                        });
    }

    @Override
    public String getLatestCachedModelDataBuildInfo()
    {
        // Returns null when no cache provider is set, for example before injection has run.
        if (bundleCacheProvider != null)
        {
            return bundleCacheProvider.getLatestModelDataBuildInfo("CombinedIDs");
        }
        return null;
    }

    @Override
    public String getLatestCachedModelDataBuildInfo(String project)
    {
        // The project argument is not used; the fixed name is always looked up.
        return getLatestCachedModelDataBuildInfo();
    }

    @Override
    public void getProject(String project, final ICompletionListener<File> completionListener)
    {
        if (completionListener == null)
        {
            return;
        }

        // The fixed name is passed as the project and the caller's project value is used as the
        // version.
        getProjectFromCacheOrServer("CombinedIDs", project, false)
                        .continueWith(new Continuation<File, Void>()
                        {
                            @Override
                            public Void then(Task<File> task) throws Exception
                            {
                                completionListener.onComplete(task.getResult(), task.getError());
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void getProject(String project, String version, ICompletionListener<File> completionListener)
    {
        // Only the version argument is forwarded, in the single project slot of the two-argument
        // overload.
        getProject(version, completionListener);
    }

    @Override
    public void getVariant(String project, String location, final ICompletionListener<File> completionListener)
    {
        if (completionListener == null)
        {
            return;
        }

        // The fixed name is the project, the caller's project is the variant and location is the
        // version.
        getVariantFromCacheOrServer("CombinedIDs", project, location, false)
                        .continueWith(new Continuation<File, Void>()
                        {
                            @Override
                            public Void then(Task<File> task) throws Exception
                            {
                                completionListener.onComplete(task.getResult(), task.getError());
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void getVariant(String parent, String group, String variant, ICompletionListener<File> completionListener)
    {
        // Forwards group and variant and drops parent.
        getVariant(group, variant, completionListener);
    }

    /**
     * Fetches the highest version for the running SDK, then that project version, then every
     * variant listed in it, all with persist true so cancelLoadAllVariants can stop them; the
     * listener receives only success, an error or a cancellation.
     */
    public void loadAllVariantsForProject(final String project, final ICompletionListener<Void> completionListener)
    {
        if (completionListener == null)
        {
            return;
        }

        // Local name for the SDK version; the project version found below is held separately in
        // versionHolder.
        String version = sdkVersion();

        // Carries the version found in the first step to the variant step, which otherwise
        // receives only the project file.
        final Capture<String> versionHolder = new Capture<>();
        getHighestVersionAsync(project, version, true)
                        .onSuccessTask(new Continuation<String, Task<File>>()
                        {
                            @Override
                            public Task<File> then(Task<String> task) throws Exception
                            {
                                versionHolder.set(task.getResult());
                                // The version is captured before the project is fetched so every
                                // variant is requested for that same version.
                                return getProjectFromCacheOrServer(project, task.getResult(), true);
                            }
                        })
                        .onSuccessTask(new Continuation<File, Task<Void>>()
                        {
                            @Override
                            public Task<Void> then(Task<File> task) throws Exception
                            {
                                String ver = versionHolder.get();
                                // The project result is the directory that holds the variant list;
                                // a missing or unreadable list faults this step.
                                String[] variantNames = readVariantNames(task.getResult());

                                List<Task<File>> list = new ArrayList<>();
                                for (String variantName : variantNames)
                                {
                                    Task<File> task1 = getVariantFromCacheOrServer(project, variantName, ver, true);
                                    list.add(task1);
                                }
                                // Every variant starts at once; whenAll completes after all of
                                // them finish and faults if any of them faulted.
                                return Task.whenAll(list);
                            }
                        })
                        .continueWithTask(new RetryContinuation<Void>())
                        .continueWith(new Continuation<Void, Void>()
                        {
                            @Override
                            public Void then(Task<Void> task) throws Exception
                            {
                                // Cancellation from cancelLoadAllVariants is reported as a
                                // dedicated KmcRuntimeException instead of a null error.
                                if (task.isCancelled())
                                {
                                    completionListener.onComplete(null, new KmcRuntimeException(ErrorInfo.KMC_EV_CANCEL_OPERATION_SUCCESS));
                                }
                                else
                                {
                                    // A null error here means every step succeeded.
                                    completionListener.onComplete(null, task.getError());
                                }
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * The version of the SDK itself, passed as the sdkVersion parameter when loading all variants.
     */
    public String sdkVersion()
    {
        return SdkVersion.getSdkVersion();
    }

    public void setCertificateValidatorListener(CertificateValidatorListener listener)
    {
        synchronized (LOCK)
        {
            // Rebuilds the shared client for this provider's base URL, so the change applies to
            // every provider's later downloads, not only this one's.
            HttpClientHolder.getInstance().reconfigure(baseUrl, listener);
        }
    }

    public void setRequestTimeout(long timeout, TimeUnit timeUnit)
    {
        synchronized (LOCK)
        {
            // Changes the timeout for every later download in the process, since the client is
            // shared.
            HttpClientHolder.getInstance().setTimeout(timeout, timeUnit);
        }
    }
}
