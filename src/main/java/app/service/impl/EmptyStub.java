/*
 * Registers a service implementation whose constructor only decodes a string and discards the
 * result.
 */
package app.service.impl;

import com.razerdp.annotations.modules.ServiceImpl;

import app.services.core.ServiceApi;
import app.strings.decode.StringDecoder2;

@ServiceImpl
public class EmptyStub implements ServiceApi {
    public EmptyStub() {
        StringDecoder2.decode(new byte[]{}, 249);
    }
}
