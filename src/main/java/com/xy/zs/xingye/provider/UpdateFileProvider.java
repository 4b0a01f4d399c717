/*
 * Adds no behaviour to the support-library FileProvider it extends.
 */
package com.xy.zs.xingye.provider;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
// FileProvider 是一个特殊的内容提供者，它使用了和内容提供者类似的机制来对数据进行保护，可以选择性的将封装过的 Uri 共享给外部，从而提高了应用的安全性
}
