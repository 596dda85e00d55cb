// Stand-in for the CSJ ad SDK's AdMaterial (com.bytedance.sdk.openadsdk.core.model): the ad
// material a template provider is asked about. TemplateJsonProvider only passes it through.
package com.bytedance.sdk.openadsdk.core.model;

public class AdMaterial {
}
