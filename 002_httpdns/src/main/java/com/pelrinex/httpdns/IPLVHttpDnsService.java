package com.pelrinex.httpdns;

import java.util.ArrayList;

/**
 * Facade over the HTTP DNS client so callers depend on this interface rather than the underlying
 * library. The Async getters are meant not to block the calling thread, so they may return cached
 * or no results before the first resolve finishes. Settings marked for use before resolving should
 * be applied right after creation.
 */
public interface IPLVHttpDnsService {
    /**
     * 是否打开日志，在接入开发的时候可以设置为true，产品上线后，应设置为false
     *
     * @param enable false 关闭日志, true 打开日志
     */
    void setLogEnabled(boolean enable);

    /**
     * 设置预解析域名列表
     * 如果域名列表不为空，SDK会自动选择合适的时机(如网络连通时)，对域名列表中的域名在后台执行解析并缓存结果
     * 调用getIpByHostAsync时，如果该域名预先设置过需要解析，会直接返回缓存的结果，避免阻塞当前线程。
     *
     * 参数设定注意事项： 注意这个接口的参数数组代表了您期望预解析的域名，SDK会全量进行解析；
     * 所以如果多次传入，只有最后一次数组内的域名集合会最终生效，之前设置过的预解析域名且没有出现在参数中的，将不会再被预解析。
     *
     * @param hosts 域名数组
     */
    void setPreResolveHosts(ArrayList<String> hosts);

    /**
     * 根据域名返回解析到的IP地址
     * 在有缓存的情况下，若缓存未过期，或开启了设置过期ip接口，则直接返回当前缓存的结果;
     * 如果缓存过期，默认会触发异步解析，既保证了调用此接口不被阻塞，又保证下次调用能够获取到最新的。
     * @param host 需要解析的host，例如cloud.tencent.com
     * @return IP地址
     */
    String getIpByHostAsync(String host);

    /**
     * 此接口，和上面那个接口的区别在于，此接口用于获取所有的ip，上面的接口只会返回一个。
     * 调用方有需要可以自行遍历，访问速度不理想时，可更换不同ip访问。
     * @param host 需要解析的host
     * @return 解析到的所有IP地址
     */
    String[] getIpsByHostAsync(String host);

    /**
     * 是否允许返回已缓存，同时已经过期的IP。
     * 请在解析接口调用前设置。
     * 注意此接口为高级功能，请在完全了解工作机制的情况下再考虑使用。
     * @param enable true 允许返回过期IP
     */
    void setExpiredIPEnabled(boolean enable);

    /**
     * 设置解析返回的内容，是否持久化缓存。请在resolve调用之前设置。
     * @param enable true 开启缓存
     */
    void setCachedIPEnabled(boolean enable);

    /**
     * 接口用来校准Http DNS的鉴权接口中用到的时间戳。
     *
     * 注意 单位为毫秒
     *
     * @param userCurrentTime 当前时间
     */
    void setAuthCurrentTime(long userCurrentTime);

    /**
     * 设置网络状态发生变化时，SDK是否预解析已设置的域名
     *
     * @param enable 网络状态发生变化时，是否预解析已设置的域名
     */
    void setPreResolveAfterNetworkChanged(boolean enable);

    /**
     * 设置网络请求的超时时间
     * @param timeInterval 超时时间
     */
    void setTimeoutInterval(int timeInterval);

    /**
     * 是否开启HTTPS解析请求
     */
    void setHTTPSRequestEnabled(boolean enable);

    /**
     * 获取sessionId,这个sessionId可以标识httpdns的客户端，在发起的解析，都会带着这个sessionId。
     * @return sessionId
     */
    public String getSessionId();
}
