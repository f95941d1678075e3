/*
 * Declares the read queries over addresses and their categories, handed out in three shapes:
 * paging DataSource factories for lists, LiveData that can be observed for changes, and a
 * Continuation-based call, which is the Java form of a Kotlin suspend function.
 */
package com.ixvozo.addresses.db;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.ixvozo.addresses.models.CatWithAddresses;
import com.ixvozo.addresses.models.Category;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AddressDao {

    DataSource.Factory<Integer, CatWithAddresses> getPagedCatWithAddresses();

    /**
     * Returns Object because the call may suspend; the value is either the list or a suspension
     * marker.
     */
    Object getCities(Continuation<? super List<Category>> continuation);

    LiveData<List<CatWithAddresses>> getAddressesByCategory(int categoryId);

    LiveData<CatWithAddresses> getAddressById(int id);

    DataSource.Factory<Integer, CatWithAddresses> getPagedAddresses();

    DataSource.Factory<Integer, CatWithAddresses> getPagedAddressesByCity(int categoryId);

    DataSource.Factory<Integer, CatWithAddresses> getPagedAddressesByCityAndName(int categoryId, String name);

    DataSource.Factory<Integer, CatWithAddresses> getPagedAddressesByName(String name);

    LiveData<List<CatWithAddresses>> getAllAddresses();

}
